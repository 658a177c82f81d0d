/*
 * Emits nothing for the default leading slot; composer.l() runs only when changed and 11 equals 2,
 * as for changed 2 or 6.
 */
package io.ui.slots

import b.c.e.n

// Empty default content; only skips when nothing changed.
internal object DefaultLeadingSlot : Function2<n, Int, Unit> {
    override fun invoke(composer: n, changed: Int) {
        if (((changed and 11) == 2) && composer.c()) {
            composer.l()
        }
    }
}
