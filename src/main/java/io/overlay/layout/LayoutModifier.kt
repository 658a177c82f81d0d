/*
 * Adds ContentMeasurePolicy to the receiver first, then a size change animation built from
 * layoutConfig.resizePolicy.
 */
package io.overlay.layout

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

internal fun Modifier.layoutModifier(
    layoutConfig: LayoutConfig
): Modifier {
    return this
        .then(ContentMeasurePolicy())
        .then(Modifier.animateContentSize(layoutConfig.resizePolicy))
}
