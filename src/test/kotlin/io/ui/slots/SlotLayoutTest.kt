/*
 * Places three fixed-size boxes with layoutSlots in a 200 x 100 scene, once for each SlotPosition,
 * and compares the root positions each box reports. layOut takes the position and the defaults
 * mask, which goes in as layoutSlots' last argument, and returns the positions seen in that one
 * render.
 */
package io.ui.slots

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.use
import io.slot
import io.ui.slots.layout.SlotPosition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

// Slots 10 high: leading 100 wide, trailing 20, center 50, in a scene 200 wide.
class SlotLayoutTest {
    private val seen = mutableMapOf<String, Offset>()

    private fun box(tag: String, width: Int) = slot {
        Box(Modifier.size(width.dp, 10.dp).onGloballyPositioned { seen[tag] = it.positionInRoot() })
    }

    private fun layOut(position: SlotPosition, defaultsMask: Int): Map<String, Offset> {
        // Cleared on each call, so a slot that is not composed, as trailing under NONE, is missing
        // from the result rather than left over from an earlier call.
        seen.clear()
        ImageComposeScene(200, 100) {
            layoutSlots(
                Modifier, box("leading", 100), box("trailing", 20), position, box("center", 50),
                currentComposer, 0, defaultsMask
            )
        }.use { it.render() }
        // A copy, so the next call's clear does not empty a map already returned.
        return seen.toMap()
    }

    @Test
    fun placesTheSlotsByPosition() {
        // The column is 100 wide, the width of the widest slot, and each narrower box is centred
        // in it: center at (100 - 50) / 2 = 25, trailing at (100 - 20) / 2 = 40, with rows 10
        // apart.
        val top = mapOf("leading" to Offset(0f, 0f), "trailing" to Offset(40f, 10f), "center" to Offset(25f, 20f))
        val bottom = mapOf("leading" to Offset(0f, 0f), "center" to Offset(25f, 10f), "trailing" to Offset(40f, 20f))
        assertEquals(top, layOut(SlotPosition.TOP, 0))
        assertEquals(bottom, layOut(SlotPosition.BOTTOM, 0))
        assertEquals(mapOf("leading" to Offset(0f, 0f), "center" to Offset(25f, 10f)), layOut(SlotPosition.NONE, 0))
        // In a row, the weighted center takes the width that trailing leaves.
        assertEquals(
            mapOf("leading" to Offset(50f, 0f), "trailing" to Offset(0f, 10f), "center" to Offset(20f, 10f)),
            layOut(SlotPosition.LEFT, 0)
        )
        // Under LEFT the row sits below leading, which is centred at (200 - 100) / 2 = 50. Under
        // RIGHT, center comes first and trailing ends at the right edge, at 200 - 20 = 180.
        assertEquals(
            mapOf("leading" to Offset(50f, 0f), "center" to Offset(0f, 10f), "trailing" to Offset(180f, 10f)),
            layOut(SlotPosition.RIGHT, 0)
        )
        // An omitted position takes the default one, whatever is passed.
        assertEquals(bottom, layOut(SlotPosition.TOP, 8))
    }
}
