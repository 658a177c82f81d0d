/*
 * Measures the single child once with the incoming constraints and sizes the layout from the
 * child's height and width, taken in reverse order. The child is then placed with equal and
 * opposite offsets on the two axes. The other four overrides pass the size to the child without
 * changing it.
 */
package io.overlay.layout

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Lays the measured child out with its two dimensions swapped and shifts it by half their difference on each axis.
internal class ContentMeasurePolicy : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.height, placeable.width) {
            placeChild(placeable, this)
        }
    }

    /**
     * The min and max intrinsic widths forward to the child's min and max intrinsic heights, and
     * the intrinsic heights to the child's intrinsic widths.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return measurable.minIntrinsicHeight(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return measurable.minIntrinsicWidth(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return measurable.maxIntrinsicHeight(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return measurable.maxIntrinsicWidth(width)
    }

    private fun placeChild(placeable: Placeable, placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // With width 100 and height 60 the arguments are -20 and 20. Each half is truncated
            // on its own, so 101 and 60 also give -20 and 20. The second argument is always the
            // first one negated.
            placeable.place(
                -(placeable.width / 2 - placeable.height / 2),
                -(placeable.height / 2 - placeable.width / 2)
            )
        }
    }

}
