/*
 * Implements an's a for flow rows. Each child goes through a(constraints), then measureFlowRows
 * runs once with a no-op placer to get the total size, whose two parts go to measureScope.a.
 * Inside that block, measureFlowRows runs again and hands each child with its x and y to
 * placeableWrapper.b. Both passes read count children, so slots must hold at least count entries.
 */
package io.ui.layout.flow

import b.c.f.i.G
import b.c.f.i.an
import b.c.f.i.ao
import b.c.f.i.ap
import b.c.f.s.r

internal class SlotLayoutPolicy(private val count: Int, private val spacing: Float, private val lineSpacing: Float) :
    an {
    override fun a(measureScope: ap, slots: List<G>, constraints: Long): ao {
        val placeables = slots.map { it.a(constraints) }
        val layoutSize = measureFlowRows(measureScope, count, spacing, lineSpacing, placeables, constraints) { _, _, _ ->
            // Just measure
        }
        return measureScope.a(r.a(layoutSize), r.b(layoutSize)) { placeableWrapper ->
            measureFlowRows(measureScope, count, spacing, lineSpacing, placeables, constraints) { placeable, x, y ->
                placeableWrapper.b(placeable, x, y)
            }
        }
    }
}
