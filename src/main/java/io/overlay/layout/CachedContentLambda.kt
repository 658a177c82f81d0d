/*
 * Returns pointerInput applied to Modifier, key and a block built by
 * collectEventsLambda(onPosition), which is kept between calls through composer.rememberedValue()
 * and composer.updateRememberedValue().
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

internal class CachedContentLambda(
    private val key: Any?,
    private val onPosition: (Offset) -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // The two startReplaceableGroup() calls are closed by the two endReplaceableGroup()
        // calls, innermost first.
        composer.startReplaceableGroup(-1409388715)
        composer.startReplaceableGroup(841623125)
        val handlerChanged = composer.changed(onPosition)
        val currentValue = composer.rememberedValue()
        // The pointer block is remembered until the handler changes.
        val block = if (handlerChanged || currentValue === Composer.Empty) {
            val created = collectEventsLambda(onPosition)
            composer.updateRememberedValue(created)
            created
        } else {
            currentValue as suspend PointerInputScope.() -> Unit
        }
        composer.endReplaceableGroup()
        val result = Modifier.pointerInput(key, block)
        composer.endReplaceableGroup()
        return result
    }
}
