/*
 * Bridge onto Compose for Desktop's foundation layout for the project's compiled-form calls: the
 * box, column and row measure policies, Spacer and Box, each called with the composer and changed
 * mask and handed on to the real composable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): MeasurePolicy =
    composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    composer.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }

fun Box(modifier: Modifier, content: (BoxScope, Composer, Int) -> Unit, composer: Composer, changed: Int) = composer.call {
    Box(modifier) { content(this, currentComposer, 0) }
}
