/*
 * Adapter of the short animation names onto Compose for Desktop: c is animateContentSize (and
 * holds the composite key hash and invalidApplier), Z is Crossfade.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package b.c.a

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import b.c.e.call
import b.c.e.n
import b.c.f.O

class c(private val resizePolicy: FiniteAnimationSpec<IntSize>) : O {
    override fun toModifier(): Modifier = Modifier.animateContentSize(resizePolicy)

    companion object {
        fun a(modifier: O): O = O.of(modifier.toModifier().animateContentSize())
        fun e(composer: n, changed: Int): Int = composer.call { currentCompositeKeyHash }
        fun b() = invalidApplier()
    }
}

object Z {
    fun <T> a(
        target: T,
        modifier: O?,
        animationSpec: Any?,
        label: String?,
        content: (T, n, Int) -> Unit,
        composer: n,
        changed: Int,
        defaults: Int
    ) = composer.call { Crossfade(target) { content(it, n(currentComposer), 0) } }
}
