/*
 * Bridge onto Compose for Desktop's composableLambdaInstance for the project's stored slot lambdas:
 * each call runs in the restart group that the real composable lambda opens, and the result is a
 * Function2, Function3 and Function4 at once that reports the arity of the stored block, which
 * Kotlin's casts to a function type check.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.FunctionBase

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Function<Unit>): ComposableLambdaFunctions {
    // Typed Any, so the call below picks Compose's own composableLambdaInstance, not this one.
    val real: Any = block
    val arity = when (block) {
        is Function4<*, *, *, *, *> -> 4
        is Function3<*, *, *, *> -> 3
        else -> 2
    }
    return ComposableLambdaFunctions(composableLambdaInstance(key, tracked, real), arity)
}

class ComposableLambdaFunctions internal constructor(private val lambda: ComposableLambda, override val arity: Int) :
    FunctionBase<Unit>, (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit, (Any?, Any?, Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        lambda(composer, changed)
    }

    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        lambda(p1, composer, changed)
    }

    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        lambda(p1, p2, composer, changed)
    }
}
