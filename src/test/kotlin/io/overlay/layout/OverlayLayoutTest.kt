/*
 * Drives OverlayLayout in a 300 x 200 ImageComposeScene with a snap() resize policy, and checks
 * where the hovered details land and whether they stay composed. hover builds the scene and sends
 * pointer events through point, which renders ten frames after each event. The details slot writes
 * its root bounds into bounds and sets shown through a DisposableEffect, so the tests read both
 * fields once the frames have run. The last test uses no scene: it calls show and hide on a
 * DecoratorImpl directly and reads the content state after each call.
 */
package io.overlay.layout

import androidx.compose.animation.core.snap
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import io.slot
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

// A 300 x 200 scene filled by one decorated element whose details are a box of the given size.
class OverlayLayoutTest {
    /**
     * True only while the details are in the composition: set when their effect starts, cleared
     * when it is disposed.
     */
    private var shown = false
    private var bounds = Rect.Zero
    /**
     * Frame time in nanoseconds. It only grows, so each render in a test, across point calls, is
     * later than the one before.
     */
    private var time = 0L

    // The pointer enters the scene and moves to (x, y).
    private fun hover(width: Int, height: Int, x: Float, y: Float): ImageComposeScene {
        val details = slot {
            Box(Modifier.size(width.dp, height.dp).onGloballyPositioned { bounds = it.boundsInRoot() })
            DisposableEffect(Unit) {
                shown = true
                onDispose { shown = false }
            }
        }
        val scene = ImageComposeScene(300, 200) {
            OverlayLayout(LayoutConfig(snap()), { decorator, composer, _ ->
                slot { Box(decorator.decorate(Modifier.fillMaxSize(), details)) }(composer, 0)
            }, currentComposer, 0)
        }
        scene.point(PointerEventType.Enter, x, y)
        scene.point(PointerEventType.Move, x, y)
        return scene
    }

    private fun ImageComposeScene.point(type: PointerEventType, x: Float, y: Float) {
        sendPointerEvent(type, Offset(x, y))
        // Enough frames for the cross-fade to run.
        repeat(10) {
            // 100 ms a frame, so ten frames cover one second.
            time += 100_000_000L
            render(time)
        }
    }

    @Test
    fun hoverShowsDetailsAbovePointerAndExitHidesThem() {
        val scene = hover(40, 40, 150f, 100f)
        assertTrue(shown)
        // A 40 x 40 box with its bottom at the pointer and its middle on the pointer's x: 150 - 20
        // = 130 to 170 across, 100 - 40 = 60 to 100 down.
        assertEquals(Rect(130f, 60f, 170f, 100f), bounds)
        scene.point(PointerEventType.Exit, 150f, 100f)
        assertFalse(shown)
        scene.close()
    }

    @Test
    fun overlayStaysInsideTheWidthAndStopsAtZero() {
        val scene = hover(40, 40, 295f, 100f)
        // At x 295 the box would run from 275 to 315, past the 300 width, so it is shifted left to
        // end at 300.
        assertEquals(Rect(260f, 60f, 300f, 100f), bounds)
        scene.point(PointerEventType.Move, 5f, 10f)
        // At (5, 10) it would span -15 to 25 across and -30 to 10 down; both ranges are pushed to
        // start at 0.
        assertEquals(Rect(0f, 0f, 40f, 40f), bounds)
        scene.close()
    }

    @Test
    fun overlayBoxTakesItsChildsSizeSwapped() {
        // Details of 60 x 20 in a box of 20 x 60: the box's bottom is at the pointer, the
        // details sit in its middle.
        val scene = hover(60, 20, 150f, 100f)
        // The 20 x 60 box spans 140 to 160 across and 40 to 100 down, so the details centred in it
        // span 120 to 180 and 60 to 80.
        assertEquals(Rect(120f, 60f, 180f, 80f), bounds)
        scene.close()
    }

    @Test
    fun showIsGuardedUntilHide() {
        val contentState = mutableStateOf(OverlaySingletons.emptyContent)
        val decorator = DecoratorImpl(DecoratorDelegate(contentState))
        val currentItem = mutableStateOf<HoverInteraction.Enter?>(null)
        val details = slot {}
        val other = slot {}
        // The first show writes details into the state. After the state is set to another block, a
        // second show leaves it alone. Only after hide has put the empty content back does show
        // write details again.
        show(decorator, details, currentItem)
        assertEquals(details, contentState.value)
        contentState.value = other
        show(decorator, details, currentItem)
        assertEquals(other, contentState.value)
        hide(decorator, details, currentItem)
        assertEquals(OverlaySingletons.emptyContent, contentState.value)
        show(decorator, details, currentItem)
        assertEquals(details, contentState.value)
    }
}
