/*
 * Places the first result at the origin and, when exactly two elements are given, the second at a
 * point derived from the position in imageState. Both elements go through a() with constraints
 * whose minWidth and minHeight are set to 0, and the outer a() receives the first result's p_()
 * and q_().
 */
package io.overlay.layout

import b.c.e.ay
import b.c.f.i.G
import b.c.f.i.aS
import b.c.f.i.aT
import b.c.f.i.an
import b.c.f.i.ao
import b.c.f.i.ap
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

internal class OverlayMeasurePolicy(
    private val imageState: ay<b.c.f.e.c>
) : an {

    override fun ap.a(
        measurables: List<G>,
        constraints: b.c.f.s.a
    ): ao {
        val looseConstraints = constraints.a(minWidth = 0, minHeight = 0)
        val content = measurables[0].a(looseConstraints)
        // Any count other than two leaves pointerId null, while an empty list already throws at
        // index 0.
        val pointerId = if (measurables.size == 2) measurables[1].a(looseConstraints) else null
        return a(
            content.p_(),
            content.q_()
        ) {
            placeImages(content, pointerId, constraints, imageState)
        }
    }

    // The second placeable follows the tracked position, kept inside the horizontal bounds.
    private fun aT.placeImages(
        content: aS,
        pointerId: aS?,
        constraints: b.c.f.s.a,
        imageState: ay<b.c.f.e.c>
    ) {
        b(content, 0, 0)
        pointerId?.let {
            // With position a() 100, it.p_() 40 and constraints.b() 120: 100 - 20 = 80 and the cap
            // is 120 - 40 = 80, so x is 80. A position of 10 gives -10, which is raised to 0. A
            // cap below zero also ends at 0, because the lower bound is applied last.
            val xPos = (OverlayState.position(imageState).a().toInt() - it.p_() / 2)
                .coerceAtMost(constraints.b() - it.p_())
                .coerceAtLeast(0)
            val yPos = (OverlayState.position(imageState).b().toInt() - it.q_())
                .coerceAtLeast(0)
            a(it, xPos, yPos, 1.0f)
        }
    }
}
