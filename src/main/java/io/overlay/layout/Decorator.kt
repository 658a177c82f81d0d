/*
 * Declares the contract that DecoratorImpl implements and that callers use without depending on
 * DecoratorContentLambda.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface Decorator {
    /**
     * Decorates [modifier] with [content].
     *
     * @return [modifier] combined with the decoration.
     */
    fun decorate(
        modifier: Modifier,
        content: Function2<Composer, Int, Unit>
    ): Modifier
}
