/*
 * Runs a loop that reads a value through the receiver on each pass and compares it with
 * PointerEventType.Enter and PointerEventType.Exit. A match starts a coroutine on coroutineScope
 * that calls show or hide, passing the same decorator, content and currentItem. A value that
 * matches neither is dropped, and the loop reads again.
 */
package io.overlay.layout

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Awaits pointer events while the context is active and shows or hides the content for the two handled event types.
internal suspend fun AwaitPointerEventScope.collectState(
    context: CoroutineContext,
    coroutineScope: CoroutineScope,
    decorator: DecoratorImpl,
    content: (Composer, Int) -> Unit,
    currentItem: MutableState<HoverInteraction.Enter?>
) {
    // isActive is checked once per pass, before each read.
    while (context.isActive) {
        val type = this.awaitPointerEvent().type
        when (type) {
            PointerEventType.Enter -> {
                // UNDISPATCHED runs the show call at once on the current thread until its first
                // suspension, before the loop reads again.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    show(decorator, content, currentItem)
                }
            }

            PointerEventType.Exit -> {
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    hide(decorator, content, currentItem)
                }
            }
        }
    }
}
