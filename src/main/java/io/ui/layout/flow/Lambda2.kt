/*
 * Slot content that emits nothing, the same as Lambda1; FlowLayout uses it through
 * FlowLambdas.lambda2 when slot2 is omitted.
 */
package io.ui.layout.flow

import androidx.compose.runtime.Composer

internal object Lambda2 : Function4<Slot, Int, Composer, Int, Unit> {
    override fun invoke(slot: Slot, index: Int, composer: Composer, changed: Int) {
        // Empty content: only skips when nothing changed
        if ((changed and 641) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
