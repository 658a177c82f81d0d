/*
 * Bridge onto Compose for Desktop's composed modifier for the project's compiled-form call, whose
 * factory takes the modifier, the composer and the changed mask; a null inspectorInfo and mask 1
 * mean the default.
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.InspectorInfo

fun composed(modifier: Modifier, inspectorInfo: (InspectorInfo.() -> Unit)?, factory: (Modifier, Composer, Int) -> Modifier, mask: Int): Modifier =
    modifier.composed { factory(this, currentComposer, 0) }
