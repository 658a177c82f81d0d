/*
 * Declares the contract that DecoratorImpl implements and that callers use without depending on
 * DecoratorContentLambda.
 */
package io.overlay.layout

import b.c.f.O

interface Decorator {
    /**
     * Decorates [modifier] with [content].
     *
     * @return [modifier] combined with the decoration.
     */
    fun decorate(
        modifier: O,
        content: Function2<b.c.e.n, Int, Unit>
    ): O
}
