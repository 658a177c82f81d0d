/*
 * Builds a receiver block that passes the current coroutine context and onPosition to
 * activeLoopLambda and hands the result to a().
 */
package io.overlay.layout

import b.c.f.h.c.M
import kotlin.coroutines.coroutineContext

internal fun collectEventsLambda(
    onPosition: (b.c.f.e.c) -> Unit
): suspend M.() -> Unit = {
    a(activeLoopLambda(coroutineContext, onPosition))
}
