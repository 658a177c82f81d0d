/*
 * Places the first result at the origin and, when exactly two elements are given, the second at a
 * point derived from the position in positionState. Both elements are measured with constraints
 * whose minWidth and minHeight are set to 0, and layout() receives the first result's width and
 * height.
 */
package io.overlay.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

internal class OverlayMeasurePolicy(
    private val positionState: MutableState<Offset>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val content = measurables[0].measure(looseConstraints)
        // Any count other than two leaves overlay null, while an empty list already throws at
        // index 0.
        val overlay = if (measurables.size == 2) measurables[1].measure(looseConstraints) else null
        return layout(
            content.width,
            content.height
        ) {
            placeChildren(content, overlay, constraints, positionState)
        }
    }

    // The second placeable follows the tracked position, kept inside the horizontal bounds.
    private fun Placeable.PlacementScope.placeChildren(
        content: Placeable,
        overlay: Placeable?,
        constraints: Constraints,
        positionState: MutableState<Offset>
    ) {
        content.place(0, 0)
        overlay?.let {
            // With position x 100, it.width 40 and constraints.maxWidth 120: 100 - 20 = 80 and the
            // cap is 120 - 40 = 80, so x is 80. A position of 10 gives -10, which is raised to 0. A
            // cap below zero also ends at 0, because the lower bound is applied last.
            val xPos = (OverlayState.position(positionState).x.toInt() - it.width / 2)
                .coerceAtMost(constraints.maxWidth - it.width)
                .coerceAtLeast(0)
            val yPos = (OverlayState.position(positionState).y.toInt() - it.height)
                .coerceAtLeast(0)
            it.place(xPos, yPos, 1.0f)
        }
    }
}
