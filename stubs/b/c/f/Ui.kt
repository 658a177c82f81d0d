/*
 * Adapter of the short ui names onto Compose for Desktop: O stands for a Modifier and hands on to
 * the real one through toModifier(); x builds a modifier in composition; c_2 gives alignments.
 */
package b.c.f

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import b.c.e.n

interface O {
    /** Bridge for callers of the library: the real Modifier that this one stands for. */
    fun toModifier(): Modifier

    fun a(other: O): O = of(toModifier().then(other.toModifier()))

    companion object b : O {
        override fun toModifier(): Modifier = Modifier

        /** Bridge: a real Modifier as an O. */
        fun of(modifier: Modifier): O = object : O {
            override fun toModifier(): Modifier = modifier
        }
    }
}

object x {
    fun a(modifier: O, inspectorInfo: Any?, factory: (O, n, Int) -> O, mask: Int): O =
        modifier.a(O.of(Modifier.composed { factory(O.of(this), n(currentComposer), 0).toModifier() }))
}

object c_2 {
    fun a(): Alignment = Alignment.TopStart
    fun j(): Alignment.Vertical = Alignment.Top
    fun k(): Alignment.Vertical = Alignment.CenterVertically
    fun m(): Alignment.Horizontal = Alignment.Start
    fun n(): Alignment.Horizontal = Alignment.CenterHorizontally
}
