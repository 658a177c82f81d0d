/*
 * Runs scopedLaunchLambda inside coroutineScope with this block's receiver, so the block returns
 * only after all child coroutines started there finish.
 */
package io.overlay.layout

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal fun toggleLaunchLambda(
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    currentItem: MutableState<HoverInteraction.Enter?>
): suspend PointerInputScope.() -> Unit = {
    coroutineScope(scopedLaunchLambda(this, decorator, content, currentItem))
}
