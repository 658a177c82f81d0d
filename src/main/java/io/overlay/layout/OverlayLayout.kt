/*
 * Hosts the overlay. Three values are kept across calls through composer, each in its own group:
 * the overlay's content state (the empty content first), the pointer position state (0, 0 first)
 * and one DecoratorImpl over a DecoratorDelegate of the content state. Layout then measures two
 * boxes with OverlayMeasurePolicy: the caller's content, handed the decorator, and the overlay,
 * which carries layoutModifier(layoutConfig) and cross-fades the delegate's current content. The
 * Layout's own modifier comes from CachedContentLambda, which writes each pointer position into
 * the position state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.overlay.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout

/**
 * changed holds a group of bits per argument: layoutConfig at 14 and content at 112.
 */
fun OverlayLayout(
    layoutConfig: LayoutConfig,
    content: Function3<Decorator, Composer, Int, Unit>,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.startRestartGroup(-1670285342)
    var dirty = changed
    if ((changed and 14) == 0) {
        dirty = dirty or (if (composer2.changed(layoutConfig)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer2.changedInstance(content)) 32 else 16)
    }
    // Skip only when neither argument changed and the composer allows skipping
    if ((dirty and 91) != 18 || !composer2.skipping) {
        composer2.startReplaceableGroup(-492369756)
        val rememberedContent = composer2.rememberedValue()
        val contentState: MutableState<Function2<Composer, Int, Unit>> = if (rememberedContent === Composer.Empty) {
            val created: MutableState<Function2<Composer, Int, Unit>> = mutableStateOf(OverlaySingletons.emptyContent)
            composer2.updateRememberedValue(created)
            created
        } else {
            rememberedContent as MutableState<Function2<Composer, Int, Unit>>
        }
        composer2.endReplaceableGroup()

        composer2.startReplaceableGroup(-492362871)
        val rememberedPosition = composer2.rememberedValue()
        val positionState: MutableState<Offset> = if (rememberedPosition === Composer.Empty) {
            val created: MutableState<Offset> = mutableStateOf(Offset(0f, 0f))
            composer2.updateRememberedValue(created)
            created
        } else {
            rememberedPosition as MutableState<Offset>
        }
        composer2.endReplaceableGroup()

        composer2.startReplaceableGroup(-492355125)
        val rememberedDecorator = composer2.rememberedValue()
        val decorator = if (rememberedDecorator === Composer.Empty) {
            val created = DecoratorImpl(DecoratorDelegate(contentState))
            composer2.updateRememberedValue(created)
            created
        } else {
            rememberedDecorator as DecoratorImpl
        }
        composer2.endReplaceableGroup()

        // positionState::setPosition is equal on every call, so CachedContentLambda keeps its
        // pointer block.
        val modifier = composed(Modifier, null, CachedContentLambda(positionState, positionState::setPosition), 1)
        Layout({ composer3: Composer, changed3: Int ->
            Box(Modifier, { _, composer4: Composer, _ -> content(decorator, composer4, 0) }, composer3, 0)
            Box(Modifier.layoutModifier(layoutConfig), OverlayContentLambda(contentState), composer3, 0)
        }, modifier, OverlayMeasurePolicy(positionState), composer2, 0)
    } else {
        composer2.skipToGroupEnd()
    }
    val scopeUpdate = composer2.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope({ composer3: Composer, changed3: Int ->
            OverlayLayout(layoutConfig, content, composer3, updateChangedFlags(changed or 1))
        })
    }
}
