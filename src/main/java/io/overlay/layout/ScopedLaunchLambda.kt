/*
 * Captures the coroutineScope's own context and the scope itself, then passes them with the
 * decorator arguments to decoratorEventLoopLambda, which runs through the pointer scope's a().
 */
package io.overlay.layout

import b.c.e.ay
import b.c.f.h.c.M
import kotlinx.coroutines.CoroutineScope

internal fun scopedLaunchLambda(
    pointerScope: M,
    modifier: DecoratorImpl,
    mGuiItemHovered: Function2<b.c.e.n, Int, Unit>,
    currentItem: ay<b.c.b.b.l?>
): suspend CoroutineScope.() -> Unit = {
    val context = kotlin.coroutines.coroutineContext
    pointerScope.a(decoratorEventLoopLambda(context, this, modifier, mGuiItemHovered, currentItem))
}
