/*
 * The theme's dimensions; FlowLayout reads spacing() for an omitted gap or spacing.
 */
package io.ui.theme

import androidx.compose.runtime.Composer

object AppTheme {
    private val dimensions = Dimensions(spacing = 8f)

    fun dimensions(composer: Composer): Dimensions {
        return dimensions
    }
}

// Spacing is in dp.
class Dimensions(private val spacing: Float) {
    fun spacing(): Float {
        return spacing
    }
}
