/*
 * Slot content that emits nothing, the same as Lambda1; FlowLayout uses it through
 * FlowLambdas.lambda2 when slot2 is omitted.
 */
package io.ui.layout.flow

import b.c.e.n

internal object Lambda2 : Function4<Slot, Int, n, Int, Unit> {
    override fun invoke(slot: Slot, index: Int, composer: n, changed: Int) {
        // Empty content: only skips when nothing changed
        if ((changed and 641) == 128 && composer.c()) {
            composer.l()
        }
    }
}
