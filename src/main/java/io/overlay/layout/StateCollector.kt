/*
 * Runs a loop that reads a value through the receiver on each pass and compares it with q.f() and
 * q.g(). A match starts a coroutine on coroutineScope that calls show or hide, passing the same
 * window, content and mutableState. A value that matches neither is dropped, and the loop reads
 * again.
 */
package io.overlay.layout

import b.c.b.b.l
import b.c.e.ay
import b.c.e.n
import b.c.f.h.c.a
import b.c.f.h.c.q

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Awaits pointer events while the context is active and shows or hides the window for the two handled event types.
internal suspend fun a.collectState(
    context: CoroutineContext,
    coroutineScope: CoroutineScope,
    window: DecoratorImpl,
    content: (n, Int) -> Unit,
    mutableState: ay<l?>
) {
    // isActive is checked once per pass, before each read.
    while (context.isActive) {
        val state = this.a().e()
        when (state) {
            q.f() -> {
                // UNDISPATCHED runs the show call at once on the current thread until its first
                // suspension, before the loop reads again.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    show(window, content, mutableState)
                }
            }

            q.g() -> {
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    hide(window, content, mutableState)
                }
            }
        }
    }
}
