/*
 * Writes the overlay's content state: setVisible shows a decorator's content or puts the empty
 * content back, and updateContent replaces the content only when asked to create it anew or when
 * the block is the one shown now.
 */
package io.overlay.layout

import b.c.e.ay
import b.c.e.n

internal class DecoratorDelegate(
    private val contentState: ay<Function2<n, Int, Unit>>
) {

    fun setVisible(content: Function2<n, Int, Unit>, visible: Boolean) {
        contentState.a(if (visible) content else OverlaySingletons.emptyContent)
    }

    fun updateContent(block: Function2<n, Int, Unit>, createNew: Boolean) {
        if (createNew || OverlayState.content(contentState) === block) {
            contentState.a(block)
        }
    }
}
