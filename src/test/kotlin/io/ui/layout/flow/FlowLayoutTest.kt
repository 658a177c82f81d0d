/*
 * Lays out FlowLayout in an ImageComposeScene of a given width and 200 high, renders one frame,
 * and checks where each item's two slot boxes land and what size the layout takes. Each box
 * records its root position under its slot letter and item index, and the layout's modifier
 * records its size.
 */
package io.ui.layout.flow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.use
import io.slot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

// Each item is slot1 (40 x 20), the gap, then slot2 (30 x 10) centred vertically.
class FlowLayoutTest {
    private val seen = mutableMapOf<String, Offset>()
    private var size = IntSize.Zero

    private fun box(tag: String, width: Int, height: Int) = slot {
        Box(Modifier.size(width.dp, height.dp).onGloballyPositioned { seen[tag] = it.positionInRoot() })
    }

    /**
     * changed1 goes in as FlowLayout's last argument; one test sets bits 8, 16 and 32 together to
     * mark all three spacings as omitted.
     */
    private fun layOut(width: Int, count: Int, gap: Float, horizontalSpacing: Float, verticalSpacing: Float, changed1: Int) {
        val slot1 = { _: Slot, index: Int, composer: Composer, changed: Int -> box("a$index", 40, 20)(composer, changed) }
        val slot2 = { _: Slot, index: Int, composer: Composer, changed: Int -> box("b$index", 30, 10)(composer, changed) }
        val modifier = Modifier.onGloballyPositioned { size = it.size }
        ImageComposeScene(width, 200) {
            FlowLayout(count, slot1, slot2, gap, horizontalSpacing, verticalSpacing, modifier, currentComposer, 0, changed1)
        }.use { it.render() }
    }

    @Test
    fun wrapsBeforeTheItemThatWouldPassTheWidth() {
        // Two items of 75 and a spacing of 8 fill the 158 exactly; the third wraps.
        layOut(158, 3, 5f, 8f, 4f, 0)
        assertEquals(Offset(0f, 0f), seen["a0"])
        // b0 starts after a0's 40 plus the gap of 5, at 45, and sits (20 - 10) / 2 = 5 down.
        assertEquals(Offset(45f, 5f), seen["b0"])
        assertEquals(Offset(83f, 0f), seen["a1"])
        assertEquals(Offset(128f, 5f), seen["b1"])
        // The first row is 20 high, plus a vertical spacing of 4.
        assertEquals(Offset(0f, 24f), seen["a2"])
        assertEquals(IntSize(158, 44), size)
    }

    @Test
    fun omittedSpacingsTakeTheThemeSpacing() {
        layOut(200, 3, 0f, 0f, 0f, 8 or 16 or 32)
        // With the theme's 8 for all three: b0 at 40 + 8, a1 at 78 + 8, second row at 20 + 8. A
        // third item would end at 172 + 78 = 250, past 200, so it wraps, and the width stops at
        // 164.
        assertEquals(Offset(48f, 5f), seen["b0"])
        assertEquals(Offset(86f, 0f), seen["a1"])
        assertEquals(Offset(0f, 28f), seen["a2"])
        assertEquals(IntSize(164, 48), size)
    }

    @Test
    fun noItemsGiveAnEmptySize() {
        layOut(200, 0, 5f, 8f, 4f, 0)
        // With no items nothing is placed, so the layout takes no space.
        assertEquals(IntSize(0, 0), size)
    }
}
