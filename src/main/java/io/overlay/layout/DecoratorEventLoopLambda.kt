/*
 * Builds the pointer-event block that runs collectState with the captured context, scope,
 * decorator, content and currentItem holder.
 */
package io.overlay.layout

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal fun decoratorEventLoopLambda(
    context: CoroutineContext,
    coroutineScope: CoroutineScope,
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    currentItem: MutableState<HoverInteraction.Enter?>
): suspend AwaitPointerEventScope.() -> Unit = {
    collectState(context, coroutineScope, decorator, content, currentItem)
}
