/*
 * The position layoutSlots takes when its position argument is omitted.
 */
package io.ui.slots.position

import b.c.e.n
import io.ui.slots.layout.SlotPosition

object PositionDefaults {
    fun defaultPosition(composer: n): SlotPosition {
        return SlotPosition.BOTTOM
    }
}
