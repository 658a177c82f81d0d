/*
 * Adapter of the short runtime names onto Compose for Desktop: n wraps the real Composer and
 * hands each call on to it; the objects beside it reach the runtime's state, effect and node
 * helpers. Nothing here runs a composition of its own.
 */
@file:Suppress("UNCHECKED_CAST", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b.c.e

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import b.c.b.bO
import b.c.f.i.bn

class n(val composer: Composer) {
    fun a(key: Int) = composer.startReplaceableGroup(key)
    fun g() = composer.endReplaceableGroup()
    fun b(key: Int): n = apply { composer.startRestartGroup(key) }
    fun k(): Restart? = composer.endRestartGroup()?.let(::Restart)

    fun a(value: Float): Boolean = composer.changed(value)
    fun b(value: Any?): Boolean = composer.changed(value)
    fun c(value: Int): Boolean = composer.changed(value)
    fun c(value: Any?): Boolean = composer.changedInstance(value)
    fun c(): Boolean = composer.skipping
    fun l() = composer.skipToGroupEnd()

    fun i() = composer.startDefaults()
    fun j() = composer.endDefaults()
    fun d(): Boolean = composer.defaultsInvalid

    fun s(): Any? = composer.rememberedValue()
    fun a(value: Any?) = composer.updateRememberedValue(value)

    fun m() = composer.startReusableNode()
    fun b(): Boolean = composer.inserting
    fun <T> a(factory: () -> T) = composer.createNode(factory)
    fun n() = composer.useNode()
    fun o() = composer.endNode()
    fun <V, T> a(value: V, block: T.(V) -> Unit) = composer.apply(value, block)
    fun a(): Applier<*> = composer.applier
    fun t(): CompositionLocalMap = composer.currentCompositionLocalMap

    class Restart(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
        fun a(block: (n, Int) -> Unit) = scope.updateScope { composer, changed -> block(n(composer), changed) }
    }

    companion object a {
        fun a(): Any? = Composer.Empty
    }
}

/** Runs a composable block with the composer that [composer] wraps and returns its value. */
internal fun <T> n.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(composer, 0)

/** Bridge for callers of the library: a composable block as a slot that takes an [n]. */
fun slot(block: @Composable () -> Unit): (n, Int) -> Unit = { composer, _ -> composer.call(block) }

typealias c = Applier<*>

class ay<T>(private val state: MutableState<T>) {
    fun b(): T = state.value
    fun a(value: T) {
        state.value = value
    }
}

object x {
    fun <T> a(value: T, policy: Any?, mask: Int, marker: Any?): ay<T> = ay(mutableStateOf(value))
}

object Z {
    fun a(key: Any?, effect: (bO) -> bn, composer: n, changed: Int) = composer.call {
        DisposableEffect(key) {
            val result = effect(this)
            onDispose { result.a() }
        }
    }
}

object aQ {
    fun a(flags: Int): Int = updateChangedFlags(flags)
}

internal object br {
    fun a(composer: n): SkippableUpdater<ComposeUiNode> = SkippableUpdater(composer.composer)
}

internal object cb {
    fun <V> a(composer: n, value: V, block: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer.composer).set(value, block)
}
