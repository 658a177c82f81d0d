/*
 * Returns S.a applied to O.b, key and a block built by collectEventsLambda(onPosition), which is
 * kept between calls through composer.s() and composer.a().
 */
package io.overlay.layout

import b.c.f.O
import b.c.f.h.c.M
import b.c.f.h.c.S

internal class CachedContentLambda(
    private val key: Any?,
    private val onPosition: (b.c.f.e.c) -> Unit
) : (O, b.c.e.n, Int) -> O {

    override fun invoke(
        modifier: O,
        composer: b.c.e.n,
        changed: Int
    ): O {
        // The two numeric a() calls are closed by the two g() calls, innermost first.
        composer.a(-1409388715)
        val companion: O = O.b
        composer.a(841623125)
        val handlerChanged = composer.b(onPosition)
        val currentValue = composer.s()
        // The pointer block is remembered until the handler changes.
        val block = if (handlerChanged || currentValue === b.c.e.n.a.a()) {
            val created = collectEventsLambda(onPosition)
            composer.a(created)
            created
        } else {
            currentValue as suspend M.() -> Unit
        }
        composer.g()
        val result = S.a(companion, key, block)
        composer.g()
        return result
    }
}
