/*
 * Measures the single child once with the incoming constraints and sizes the layout from the
 * child's q_() and p_(), taken in reverse order. The child is then placed with equal and opposite
 * offsets on the two axes. The other four overrides pass size to the child without changing it.
 */
package io.overlay.layout

import b.c.f.i.G
import b.c.f.i.H
import b.c.f.i.W
import b.c.f.i.aS
import b.c.f.i.aT
import b.c.f.i.ao
import b.c.f.i.ap

// Lays the measured child out with its two dimensions swapped and shifts it by half their difference on each axis.
internal class ContentMeasurePolicy : W {

    override fun ap.a(
        measurable: G,
        constraints: Long
    ): ao {
        val placeable = measurable.a(constraints)
        return a(placeable.q_(), placeable.p_()) {
            placeChild(placeable, this)
        }
    }

    /**
     * a and c forward to the child's c and d, b and d to the child's b and e.
     */
    override fun H.a(
        measurable: G,
        size: Int
    ): Int {
        return measurable.c(size)
    }

    override fun H.b(
        measurable: G,
        size: Int
    ): Int {
        return measurable.b(size)
    }

    override fun H.c(
        measurable: G,
        size: Int
    ): Int {
        return measurable.d(size)
    }

    override fun H.d(
        measurable: G,
        size: Int
    ): Int {
        return measurable.e(size)
    }

    private fun placeChild(placeable: aS, placementScope: aT) {
        with(placementScope) {
            // With p_() = 100 and q_() = 60 the arguments are -20 and 20. Each half is truncated
            // on its own, so 101 and 60 also give -20 and 20. The second argument is always the
            // first one negated.
            placeable.b(
                -(placeable.p_() / 2 - placeable.q_() / 2),
                -(placeable.q_() / 2 - placeable.p_() / 2)
            )
        }
    }

}
