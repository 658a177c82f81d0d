/*
 * Captures the coroutineScope's own context and the scope itself, then passes them with the
 * decorator arguments to decoratorEventLoopLambda, which runs through the pointer scope's
 * awaitPointerEventScope().
 */
package io.overlay.layout

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal fun scopedLaunchLambda(
    pointerScope: PointerInputScope,
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    currentItem: MutableState<HoverInteraction.Enter?>
): suspend CoroutineScope.() -> Unit = {
    val context = kotlin.coroutines.coroutineContext
    pointerScope.awaitPointerEventScope(decoratorEventLoopLambda(context, this, decorator, content, currentItem))
}
