/*
 * Adds ContentMeasurePolicy to the receiver first, then a value built from
 * layoutConfig.resizePolicy.
 */
package io.overlay.layout

import b.c.a.c
import b.c.f.O

internal fun O.layoutModifier(
    layoutConfig: LayoutConfig
): O {
    return this
        .a(ContentMeasurePolicy())
        .a(c(layoutConfig.resizePolicy))
}
