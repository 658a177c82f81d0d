/*
 * The isActive check runs before every a() call, so the context captured by the caller decides
 * when the loop ends.
 */
package io.overlay.layout

import b.c.f.h.c.D
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Reports the position of the last pointer change of every event while the context is active.
internal fun activeLoopLambda(
    context: CoroutineContext,
    onPosition: (b.c.f.e.c) -> Unit
): suspend b.c.f.h.c.a.() -> Unit = {
    while (context.isActive) {
        val event: b.c.f.h.c.l = this.a()
        // last() throws NoSuchElementException if the event's list is empty.
        val lastChange: D = event.a().last()
        onPosition(lastChange.c())
    }
}
