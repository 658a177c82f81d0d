/*
 * Writes the overlay's content state: setVisible shows a decorator's content or puts the empty
 * content back, and updateContent replaces the content only when asked to create it anew or when
 * the block is the one shown now.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class DecoratorDelegate(
    private val contentState: MutableState<Function2<Composer, Int, Unit>>
) {

    fun setVisible(content: Function2<Composer, Int, Unit>, visible: Boolean) {
        contentState.value = if (visible) content else OverlaySingletons.emptyContent
    }

    fun updateContent(block: Function2<Composer, Int, Unit>, createNew: Boolean) {
        if (createNew || OverlayState.content(contentState) === block) {
            contentState.value = block
        }
    }
}
