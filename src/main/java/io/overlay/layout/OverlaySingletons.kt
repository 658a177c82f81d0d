/*
 * Holds two shared overlay lambdas, built by passing TargetContentLambda and EmptyContentLambda to
 * composableLambdaInstance with fixed keys: the cross-fade's content, which draws its target, and
 * the empty content that the overlay shows while nothing is hovered.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object OverlaySingletons {
    private val contentLambda: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> =
        composableLambdaInstance(-1735202851, false, TargetContentLambda) as Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>

    val emptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(1210853404, false, EmptyContentLambda)

    fun contentLambda(): Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
        return contentLambda
    }
}

// Draws the cross-fade's target content, which takes no arguments, so its changed is 0.
internal object TargetContentLambda : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(target: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        target(composer, 0)
    }
}

internal object EmptyContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Empty content: only skips when nothing changed
        if (((changed and 11) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
