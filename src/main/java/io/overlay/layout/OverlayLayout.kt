/*
 * Hosts the overlay. Three values are kept across calls through composer, each in its own group:
 * the overlay's content state (the empty content first), the pointer position state (0, 0 first)
 * and one DecoratorImpl over a DecoratorDelegate of the content state. Layout then measures two
 * boxes with OverlayMeasurePolicy: the caller's content, handed the decorator, and the overlay,
 * which carries layoutModifier(layoutConfig) and cross-fades the delegate's current content. The
 * Layout's own modifier comes from CachedContentLambda, which writes each pointer position into
 * the position state.
 */
package io.overlay.layout

import b.c.b.c.Box
import b.c.e.aQ
import b.c.e.ay
import b.c.e.n
import b.c.e.x
import b.c.f.O
import b.c.f.i.Layout

/**
 * changed holds a group of bits per argument: layoutConfig at 14 and content at 112.
 */
fun OverlayLayout(
    layoutConfig: LayoutConfig,
    content: Function3<Decorator, n, Int, Unit>,
    composer: n,
    changed: Int
) {
    val composer2 = composer.b(-1670285342)
    var dirty = changed
    if ((changed and 14) == 0) {
        dirty = dirty or (if (composer2.b(layoutConfig)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer2.c(content)) 32 else 16)
    }
    // Skip only when neither argument changed and the composer allows skipping
    if ((dirty and 91) != 18 || !composer2.c()) {
        composer2.a(-492369756)
        val rememberedContent = composer2.s()
        val contentState: ay<Function2<n, Int, Unit>> = if (rememberedContent === n.a.a()) {
            val created: ay<Function2<n, Int, Unit>> = x.a(OverlaySingletons.emptyContent, null, 2, null)
            composer2.a(created)
            created
        } else {
            rememberedContent as ay<Function2<n, Int, Unit>>
        }
        composer2.g()

        composer2.a(-492362871)
        val rememberedPosition = composer2.s()
        val positionState: ay<b.c.f.e.c> = if (rememberedPosition === n.a.a()) {
            val created: ay<b.c.f.e.c> = x.a(b.c.f.e.c(0f, 0f), null, 2, null)
            composer2.a(created)
            created
        } else {
            rememberedPosition as ay<b.c.f.e.c>
        }
        composer2.g()

        composer2.a(-492355125)
        val rememberedDecorator = composer2.s()
        val decorator = if (rememberedDecorator === n.a.a()) {
            val created = DecoratorImpl(DecoratorDelegate(contentState))
            composer2.a(created)
            created
        } else {
            rememberedDecorator as DecoratorImpl
        }
        composer2.g()

        // positionState::a is equal on every call, so CachedContentLambda keeps its pointer block.
        val modifier = b.c.f.x.a(O.b, null, CachedContentLambda(positionState, positionState::a), 1)
        Layout({ composer3: n, changed3: Int ->
            Box(O.b, { _, composer4: n, _ -> content(decorator, composer4, 0) }, composer3, 0)
            Box(O.b.layoutModifier(layoutConfig), OverlayContentLambda(contentState), composer3, 0)
        }, modifier, OverlayMeasurePolicy(positionState), composer2, 0)
    } else {
        composer2.l()
    }
    val scopeUpdate = composer2.k()
    if (scopeUpdate != null) {
        scopeUpdate.a({ composer3: n, changed3: Int ->
            OverlayLayout(layoutConfig, content, composer3, aQ.a(changed or 1))
        })
    }
}
