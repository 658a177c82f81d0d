/*
 * Empty default center slot: changed 2 or 6 give (changed and 11) = 2 and reach
 * composer.skipToGroupEnd(), while 4 gives 0.
 */
package io.ui.slots

import androidx.compose.runtime.Composer

// Empty default content; only skips when nothing changed.
internal object DefaultCenterSlot : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
