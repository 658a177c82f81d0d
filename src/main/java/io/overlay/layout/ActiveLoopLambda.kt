/*
 * The isActive check runs before every awaitPointerEvent() call, so the context captured by the
 * caller decides when the loop ends.
 */
package io.overlay.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// Reports the position of the last pointer change of every event while the context is active.
internal fun activeLoopLambda(
    context: CoroutineContext,
    onPosition: (Offset) -> Unit
): suspend AwaitPointerEventScope.() -> Unit = {
    while (context.isActive) {
        val event: PointerEvent = this.awaitPointerEvent()
        // last() throws NoSuchElementException if the event's list is empty.
        val lastChange: PointerInputChange = event.changes.last()
        onPosition(lastChange.position)
    }
}
