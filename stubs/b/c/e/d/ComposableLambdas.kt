/*
 * Adapter of the short name v onto Compose for Desktop's composableLambdaInstance: each stored
 * lambda runs inside the real restart group that the runtime opens for it, and takes or hands on
 * an n where the runtime passes a Composer. Both sides report the arity of the stored block, which
 * Kotlin's casts to a function type check.
 */
@file:Suppress("UNCHECKED_CAST")

package b.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import b.c.e.n
import kotlin.jvm.internal.FunctionBase

object v {
    fun a(key: Int, tracked: Boolean, block: Any): Lambda = Lambda(key, tracked, block)

    class Lambda(key: Int, tracked: Boolean, block: Any) : FunctionBase<Unit>,
        (n, Int) -> Unit, (Any?, n, Int) -> Unit, (Any?, Any?, n, Int) -> Unit {
        private val bridge = Bridge(block)
        private val lambda = composableLambdaInstance(key, tracked, bridge)
        override val arity: Int get() = bridge.arity

        override fun invoke(composer: n, changed: Int) {
            lambda(composer.composer, changed)
        }

        override fun invoke(p1: Any?, composer: n, changed: Int) {
            lambda(p1, composer.composer, changed)
        }

        override fun invoke(p1: Any?, p2: Any?, composer: n, changed: Int) {
            lambda(p1, p2, composer.composer, changed)
        }
    }

    private class Bridge(private val block: Any) : FunctionBase<Unit>,
        (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, (Any?, Any?, Composer, Int) -> Unit {
        override val arity: Int = when (block) {
            is Function4<*, *, *, *, *> -> 4
            is Function3<*, *, *, *> -> 3
            else -> 2
        }

        override fun invoke(composer: Composer, changed: Int) =
            (block as (n, Int) -> Unit)(n(composer), changed)

        override fun invoke(p1: Any?, composer: Composer, changed: Int) =
            (block as (Any?, n, Int) -> Unit)(p1, n(composer), changed)

        override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) =
            (block as (Any?, Any?, n, Int) -> Unit)(p1, p2, n(composer), changed)
    }
}
