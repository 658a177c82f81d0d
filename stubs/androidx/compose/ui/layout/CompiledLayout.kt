/*
 * Bridge onto Compose for Desktop's layout for the project's compiled-form calls: the materializer
 * that sets a modifier on a node, called with the composer and changed mask, and Layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

internal fun modifierMaterializerOf(modifier: Modifier): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit {
    val materializer = materializerOf(modifier) as ComposableLambda
    return { updater, composer, changed -> materializer(updater, composer, changed) }
}

fun Layout(content: (Composer, Int) -> Unit, modifier: Modifier, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) = composer.call {
    Layout(content = { content(currentComposer, 0) }, modifier = modifier, measurePolicy = measurePolicy)
}
