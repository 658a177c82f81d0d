/*
 * The position layoutSlots takes when its position argument is omitted.
 */
package io.ui.slots.position

import androidx.compose.runtime.Composer
import io.ui.slots.layout.SlotPosition

object PositionDefaults {
    fun defaultPosition(composer: Composer): SlotPosition {
        return SlotPosition.BOTTOM
    }
}
