/*
 * Runs scopedLaunchLambda inside coroutineScope with this block's receiver, so the block returns
 * only after all child coroutines started there finish.
 */
package io.overlay.layout

import b.c.e.ay
import b.c.f.h.c.M
import kotlinx.coroutines.coroutineScope

internal fun toggleLaunchLambda(
    modifier: DecoratorImpl,
    mGuiItemHovered: Function2<b.c.e.n, Int, Unit>,
    currentItem: ay<b.c.b.b.l?>
): suspend M.() -> Unit = {
    coroutineScope(scopedLaunchLambda(this, modifier, mGuiItemHovered, currentItem))
}
