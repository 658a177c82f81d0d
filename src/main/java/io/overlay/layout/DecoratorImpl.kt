/*
 * Implements Decorator by handing x.a the modifier and a new DecoratorContentLambda built from
 * itself and the content. The delegate is what show and hide call.
 */
package io.overlay.layout

import b.c.f.O
import b.c.f.x

internal class DecoratorImpl(
    internal val delegate: DecoratorDelegate
) : Decorator {

    override fun decorate(
        modifier: O,
        content: Function2<b.c.e.n, Int, Unit>
    ): O {
        return x.a(modifier, null, DecoratorContentLambda(this, content), 1)
    }
}
