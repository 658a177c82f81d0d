/*
 * Where layoutSlots puts the trailing slot relative to the center slot.
 */
package io.ui.slots.layout

enum class SlotPosition {
    TOP,
    BOTTOM,
    NONE,
    LEFT,
    RIGHT
}
