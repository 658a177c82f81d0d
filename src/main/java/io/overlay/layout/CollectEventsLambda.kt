/*
 * Builds a receiver block that passes the current coroutine context and onPosition to
 * activeLoopLambda and hands the result to awaitPointerEventScope().
 */
package io.overlay.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext

internal fun collectEventsLambda(
    onPosition: (Offset) -> Unit
): suspend PointerInputScope.() -> Unit = {
    awaitPointerEventScope(activeLoopLambda(coroutineContext, onPosition))
}
