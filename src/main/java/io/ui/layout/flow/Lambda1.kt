/*
 * Slot content that emits nothing; it calls composer.l() only when changed masked with 641 equals
 * 128 and composer.c() returns true.
 */
package io.ui.layout.flow

import b.c.e.n

internal object Lambda1 : Function4<Slot, Int, n, Int, Unit> {
    override fun invoke(slot: Slot, index: Int, composer: n, changed: Int) {
        // Empty content: only skips when nothing changed
        if ((changed and 641) == 128 && composer.c()) {
            composer.l()
        }
    }
}
