/*
 * Holds the animation spec that layoutModifier hands to the size-change animation.
 */
package io.overlay.layout

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

class LayoutConfig(
    val resizePolicy: FiniteAnimationSpec<IntSize>
)
