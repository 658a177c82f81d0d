/*
 * Keeps four values across calls through composer: interactionSource, a currentItem holder, an
 * effect block and a pointer block from toggleLaunchLambda. It then returns pointerInput over
 * Modifier with the source and the pointer block. The show and hide helpers use currentItem as a
 * one-slot guard around the delegate's setVisible.
 */
package io.overlay.layout

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

internal class DecoratorContentLambda(
    private val decorator: DecoratorImpl,
    private val content: Function2<Composer, Int, Unit>
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // This outer group is closed by the last endReplaceableGroup() before return, and each
        // inner startReplaceableGroup()/endReplaceableGroup() pair brackets one stored value.
        composer.startReplaceableGroup(1399531788)

        composer.startReplaceableGroup(812012756)
        val rememberedSource = composer.rememberedValue()
        // No key check guards this value, so it is built once with MutableInteractionSource() and
        // the same object feeds both DisposableEffect and pointerInput.
        val interactionSource: MutableInteractionSource = if (rememberedSource === Composer.Empty) {
            val created = MutableInteractionSource()
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedSource as MutableInteractionSource
        }
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(812015079)
        val rememberedItem = composer.rememberedValue()
        // Created once from mutableStateOf(null), then read and written only through getCurrent and
        // setCurrent.
        val currentItem: MutableState<HoverInteraction.Enter?> = if (rememberedItem === Composer.Empty) {
            val created: MutableState<HoverInteraction.Enter?> = mutableStateOf(null)
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedItem as MutableState<HoverInteraction.Enter?>
        }
        composer.endReplaceableGroup()

        // Both remembered blocks are recreated when the decorator or the content changes.
        composer.startReplaceableGroup(812034577)
        // `or` evaluates both changed() calls every time, whereas || would skip the content check
        // whenever the decorator check returned true.
        val effectKeysChanged = composer.changed(decorator) or composer.changed(content)
        val rememberedEffect = composer.rememberedValue()
        val effect: (DisposableEffectScope) -> DisposableEffectResult = if (effectKeysChanged || rememberedEffect === Composer.Empty) {
            val created: (DisposableEffectScope) -> DisposableEffectResult = { scope -> effectResult(decorator, content, scope) }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedEffect as (DisposableEffectScope) -> DisposableEffectResult
        }
        composer.endReplaceableGroup()
        DisposableEffect(interactionSource, effect, composer, 6)

        composer.startReplaceableGroup(812048082)
        val inputKeysChanged = composer.changed(decorator) or composer.changed(content)
        val rememberedInput = composer.rememberedValue()
        // This block is rebuilt under the same keys as the effect, so it always captures the
        // current decorator and content together with the one long-lived currentItem holder.
        val inputBlock = if (inputKeysChanged || rememberedInput === Composer.Empty) {
            val created = toggleLaunchLambda(decorator, content, currentItem)
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedInput as suspend PointerInputScope.() -> Unit
        }
        composer.endReplaceableGroup()
        val result = Modifier.pointerInput(interactionSource, inputBlock)
        composer.endReplaceableGroup()
        return result
    }
}

/**
 * Each stored effect block yields a RefreshAction for the decorator and content that were captured
 * when the block was created.
 */
private fun effectResult(
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    return RefreshAction(decorator, content)
}

private fun getCurrent(
    currentItem: MutableState<HoverInteraction.Enter?>
): HoverInteraction.Enter? {
    return currentItem.value
}

private fun setCurrent(
    currentItem: MutableState<HoverInteraction.Enter?>,
    item: HoverInteraction.Enter?
) {
    currentItem.value = item
}

/** Shows [content] through the delegate unless an item is already current. */
internal fun show(
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    currentItem: MutableState<HoverInteraction.Enter?>
) {
    when {
        // Repeated show calls reach setVisible(true) only once, until hide clears the slot.
        getCurrent(currentItem) == null -> {
            val interaction = HoverInteraction.Enter()
            decorator.delegate.setVisible(content, true)
            setCurrent(currentItem, interaction)
        }
    }
}

/** Hides [content] through the delegate if an item is current. */
internal fun hide(
    decorator: DecoratorImpl,
    content: Function2<Composer, Int, Unit>,
    currentItem: MutableState<HoverInteraction.Enter?>
) {
    when {
        // Through one currentItem, setVisible calls therefore alternate between true and false.
        getCurrent(currentItem) != null -> {
            decorator.delegate.setVisible(content, false)
            setCurrent(currentItem, null)
        }
    }
}
