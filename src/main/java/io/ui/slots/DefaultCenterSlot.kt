/*
 * Empty default center slot: changed 2 or 6 give (changed and 11) = 2 and reach composer.l(),
 * while 4 gives 0.
 */
package io.ui.slots

import b.c.e.n

// Empty default content; only skips when nothing changed.
internal object DefaultCenterSlot : Function2<n, Int, Unit> {
    override fun invoke(composer: n, changed: Int) {
        if (((changed and 11) == 2) && composer.c()) {
            composer.l()
        }
    }
}
