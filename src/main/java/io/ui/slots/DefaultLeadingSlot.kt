/*
 * Emits nothing for the default leading slot; composer.skipToGroupEnd() runs only when changed and
 * 11 equals 2, as for changed 2 or 6.
 */
package io.ui.slots

import androidx.compose.runtime.Composer

// Empty default content; only skips when nothing changed.
internal object DefaultLeadingSlot : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
