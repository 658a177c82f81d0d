/*
 * Implements Decorator by handing composed the modifier and a new DecoratorContentLambda built from
 * itself and the content. The delegate is what show and hide call.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal class DecoratorImpl(
    internal val delegate: DecoratorDelegate
) : Decorator {

    override fun decorate(
        modifier: Modifier,
        content: Function2<Composer, Int, Unit>
    ): Modifier {
        return composed(modifier, null, DecoratorContentLambda(this, content), 1)
    }
}
