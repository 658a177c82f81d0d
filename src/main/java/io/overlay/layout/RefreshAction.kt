/*
 * Each call to a() re-runs the controller delegate's content update with the stored block, passing
 * createNew = false.
 */
package io.overlay.layout

import b.c.e.n
import b.c.f.i.bn

internal class RefreshAction(
    private val controller: DecoratorImpl,
    private val block: (n, Int) -> Unit
) : bn {

    override fun a() {
        controller.delegate.updateContent(block = block, createNew = false)
    }

}
