/*
 * Implements MeasurePolicy's measure for flow rows. Each child is measured with the constraints,
 * then measureFlowRows runs once with a no-op placer to get the total size, whose two parts go to
 * layout(). Inside that block, measureFlowRows runs again and places each child at its x and y.
 * Both passes read count children, so slots must hold at least count entries.
 */
package io.ui.layout.flow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class SlotLayoutPolicy(private val count: Int, private val spacing: Float, private val lineSpacing: Float) :
    MeasurePolicy {
    override fun MeasureScope.measure(slots: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = slots.map { it.measure(constraints) }
        val layoutSize = measureFlowRows(this, count, spacing, lineSpacing, placeables, constraints) { _, _, _ ->
            // Just measure
        }
        return layout(layoutSize.width, layoutSize.height) {
            measureFlowRows(this@measure, count, spacing, lineSpacing, placeables, constraints) { placeable, x, y ->
                placeable.place(x, y)
            }
        }
    }
}
