/*
 * Default trailing slot with no content; changed values whose and with 11 is not 2, such as 4 or
 * 3, do nothing.
 */
package io.ui.slots

import androidx.compose.runtime.Composer

// Empty default content; only skips when nothing changed.
internal object DefaultTrailingSlot : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 11) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
