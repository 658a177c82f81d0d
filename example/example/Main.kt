/*
 * The library's example: one window with a wrapping FlowLayout of six items and, under it, a
 * layoutSlots column with its trailing slot LEFT of the center, all inside an OverlayLayout:
 * hovering an item's label shows its details above the pointer.
 */
package example

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.overlay.layout.LayoutConfig
import io.overlay.layout.OverlayLayout
import io.ui.layout.flow.FlowLayout
import io.ui.slots.layout.SlotPosition
import io.ui.slots.layoutSlots

private val colors = listOf(Color.Red, Color.Green, Color.Blue, Color.Magenta, Color.Cyan, Color.Yellow)

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Compose layout pieces") {
        OverlayLayout(LayoutConfig(tween()), { decorator, composer, _ ->
            slot {
                Column(Modifier.padding(16.dp)) {
                    FlowLayout(
                        6,
                        { _, index, composer, changed ->
                            val details = slot {
                                BasicText("Details of item ${index + 1}", Modifier.background(Color.White).padding(4.dp))
                            }
                            slot { BasicText("Item ${index + 1}", decorator.decorate(Modifier, details)) }(composer, changed)
                        },
                        { _, index, composer, changed ->
                            slot { Box(Modifier.size(12.dp).background(colors[index])) }(composer, changed)
                        },
                        6f, 12f, 8f,
                        Modifier.widthIn(max = 240.dp),
                        currentComposer, 0, 0
                    )
                    layoutSlots(
                        Modifier.padding(top = 24.dp).width(240.dp),
                        slot { BasicText("Title") },
                        slot { BasicText("More") },
                        SlotPosition.LEFT,
                        slot { BasicText("Body") },
                        currentComposer, 0, 0
                    )
                }
            }(composer, 0)
        }, currentComposer, 0)
    }
}

// A composable block as a slot in the library's compiled form, which takes composer and changed.
private fun slot(block: @Composable () -> Unit): (Composer, Int) -> Unit = { composer, _ -> composer.call(block) }
