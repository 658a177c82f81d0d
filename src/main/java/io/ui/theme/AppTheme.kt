/*
 * The theme's dimensions; FlowLayout reads spacing() for an omitted gap or spacing.
 */
package io.ui.theme

import b.c.e.n

object AppTheme {
    private val dimensions = Dimensions(spacing = 8f)

    fun dimensions(composer: n): Dimensions {
        return dimensions
    }
}

// Spacing is in dp.
class Dimensions(private val spacing: Float) {
    fun spacing(): Float {
        return spacing
    }
}
