/*
 * Builds the pointer-event block that runs collectState with the captured context, scope,
 * decorator, content and currentItem holder.
 */
package io.overlay.layout

import b.c.e.ay
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal fun decoratorEventLoopLambda(
    context: CoroutineContext,
    coroutineScope: CoroutineScope,
    decorator: DecoratorImpl,
    content: Function2<b.c.e.n, Int, Unit>,
    currentItem: ay<b.c.b.b.l?>
): suspend b.c.f.h.c.a.() -> Unit = {
    collectState(context, coroutineScope, decorator, content, currentItem)
}
