/*
 * Adapter of the short node name onto Compose for Desktop: p gives ComposeUiNode's factory and
 * setters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b.c.f.k

import androidx.compose.ui.node.ComposeUiNode

internal object p {
    fun a() = ComposeUiNode.Constructor
    fun e() = ComposeUiNode.SetResolvedCompositionLocals
    fun f() = ComposeUiNode.SetMeasurePolicy
    fun i() = ComposeUiNode.SetCompositeKeyHash
}
