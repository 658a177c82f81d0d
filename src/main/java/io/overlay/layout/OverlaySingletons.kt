/*
 * Holds two shared overlay lambdas, built by passing TargetContentLambda and EmptyContentLambda to
 * v.a with fixed keys: the cross-fade's content, which draws its target, and the empty content
 * that the overlay shows while nothing is hovered.
 */
package io.overlay.layout

import b.c.e.d.v
import b.c.e.n

internal object OverlaySingletons {
    private val contentLambda: Function3<Function2<n, Int, Unit>, n, Int, Unit> =
        v.a(-1735202851, false, TargetContentLambda) as Function3<Function2<n, Int, Unit>, n, Int, Unit>

    val emptyContent: Function2<n, Int, Unit> = v.a(1210853404, false, EmptyContentLambda)

    fun contentLambda(): Function3<Function2<n, Int, Unit>, n, Int, Unit> {
        return contentLambda
    }
}

// Draws the cross-fade's target content, which takes no arguments, so its changed is 0.
internal object TargetContentLambda : Function3<Function2<n, Int, Unit>, n, Int, Unit> {
    override fun invoke(target: Function2<n, Int, Unit>, composer: n, changed: Int) {
        target(composer, 0)
    }
}

internal object EmptyContentLambda : Function2<n, Int, Unit> {
    override fun invoke(composer: n, changed: Int) {
        // Empty content: only skips when nothing changed
        if (((changed and 11) == 2) && composer.c()) {
            composer.l()
        }
    }
}
