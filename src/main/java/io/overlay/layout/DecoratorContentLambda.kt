/*
 * Keeps four values across calls through composer: interactionSource, a currentItem holder, an
 * effect block and a pointer block from toggleLaunchLambda. It then returns S.a over O.b with the
 * source and the pointer block. The show and hide helpers use currentItem as a one-slot guard
 * around the delegate's setVisible.
 */
package io.overlay.layout

import b.c.b.bO
import b.c.e.Z
import b.c.e.ay
import b.c.e.x
import b.c.f.O
import b.c.f.h.c.M
import b.c.f.h.c.S
import b.c.f.i.bn

internal class DecoratorContentLambda(
    private val decorator: DecoratorImpl,
    private val content: Function2<b.c.e.n, Int, Unit>
) : (O, b.c.e.n, Int) -> O {

    override fun invoke(
        modifier: O,
        composer: b.c.e.n,
        changed: Int
    ): O {
        // This outer a() is closed by the last g() before return, and each inner a()/g() pair
        // brackets one stored value.
        composer.a(1399531788)

        composer.a(812012756)
        val rememberedSource = composer.s()
        // No key check guards this value, so it is built once with b.c.b.b.h.b() and the same
        // object feeds both Z.a and S.a.
        val interactionSource: b.c.b.b.s = if (rememberedSource === b.c.e.n.a.a()) {
            val created = b.c.b.b.h.b()
            composer.a(created)
            created
        } else {
            rememberedSource as b.c.b.b.s
        }
        composer.g()

        composer.a(812015079)
        val rememberedItem = composer.s()
        // Created once from x.a(null, ...), then read and written only through getCurrent and
        // setCurrent.
        val currentItem: ay<b.c.b.b.l?> = if (rememberedItem === b.c.e.n.a.a()) {
            val created: ay<b.c.b.b.l?> = x.a(null, null, 2, null)
            composer.a(created)
            created
        } else {
            rememberedItem as ay<b.c.b.b.l?>
        }
        composer.g()

        // Both remembered blocks are recreated when the decorator or the content changes.
        composer.a(812034577)
        // `or` evaluates both b() calls every time, whereas || would skip the content check
        // whenever the decorator check returned true.
        val effectKeysChanged = composer.b(decorator) or composer.b(content)
        val rememberedEffect = composer.s()
        val effect: (bO) -> bn = if (effectKeysChanged || rememberedEffect === b.c.e.n.a.a()) {
            val created: (bO) -> bn = { scope -> effectResult(decorator, content, scope) }
            composer.a(created)
            created
        } else {
            rememberedEffect as (bO) -> bn
        }
        composer.g()
        Z.a(interactionSource, effect, composer, 6)

        val companion: O = O.b
        composer.a(812048082)
        val inputKeysChanged = composer.b(decorator) or composer.b(content)
        val rememberedInput = composer.s()
        // This block is rebuilt under the same keys as the effect, so it always captures the
        // current decorator and content together with the one long-lived currentItem holder.
        val inputBlock = if (inputKeysChanged || rememberedInput === b.c.e.n.a.a()) {
            val created = toggleLaunchLambda(decorator, content, currentItem)
            composer.a(created)
            created
        } else {
            rememberedInput as suspend M.() -> Unit
        }
        composer.g()
        val result = S.a(companion, interactionSource, inputBlock)
        composer.g()
        return result
    }
}

/**
 * Each stored effect block yields a RefreshAction for the decorator and content that were captured
 * when the block was created.
 */
private fun effectResult(
    decorator: DecoratorImpl,
    content: Function2<b.c.e.n, Int, Unit>,
    scope: bO
): bn {
    return RefreshAction(decorator, content)
}

private fun getCurrent(
    currentItem: ay<b.c.b.b.l?>
): b.c.b.b.l? {
    return currentItem.b()
}

private fun setCurrent(
    currentItem: ay<b.c.b.b.l?>,
    visibilityBondGuid: b.c.b.b.l?
) {
    currentItem.a(visibilityBondGuid)
}

/** Shows [bGuiItem] through the delegate unless an item is already current. */
internal fun show(
    bGuiManager: DecoratorImpl,
    bGuiItem: Function2<b.c.e.n, Int, Unit>,
    currentItem: ay<b.c.b.b.l?>
) {
    when {
        // Repeated show calls reach setVisible(true) only once, until hide clears the slot.
        getCurrent(currentItem) == null -> {
            val lockCollections = b.c.b.b.l()
            bGuiManager.delegate.setVisible(bGuiItem, true)
            setCurrent(currentItem, lockCollections)
        }
    }
}

/** Hides [bGuiItem] through the delegate if an item is current. */
internal fun hide(
    bGuiManager: DecoratorImpl,
    bGuiItem: Function2<b.c.e.n, Int, Unit>,
    currentItem: ay<b.c.b.b.l?>
) {
    when {
        // Through one currentItem, setVisible calls therefore alternate between true and false.
        getCurrent(currentItem) != null -> {
            bGuiManager.delegate.setVisible(bGuiItem, false)
            setCurrent(currentItem, null)
        }
    }
}
