/*
 * Each call to dispose() re-runs the controller delegate's content update with the stored block,
 * passing createNew = false.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult

internal class RefreshAction(
    private val controller: DecoratorImpl,
    private val block: (Composer, Int) -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        controller.delegate.updateContent(block = block, createNew = false)
    }

}
