/*
 * Slot content that emits nothing; it calls composer.skipToGroupEnd() only when changed masked with
 * 641 equals 128 and composer.skipping is true.
 */
package io.ui.layout.flow

import androidx.compose.runtime.Composer

internal object Lambda1 : Function4<Slot, Int, Composer, Int, Unit> {
    override fun invoke(slot: Slot, index: Int, composer: Composer, changed: Int) {
        // Empty content: only skips when nothing changed
        if ((changed and 641) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
