/*
 * Adapter of the short layout names onto Compose for Desktop: an and W are the real MeasurePolicy
 * and LayoutModifier in the forms the project implements them; ap, H, G, aS and aT stand for the
 * measure scope, intrinsic scope, measurable, placeable and placement scope; S materializes a
 * modifier on a node; bn is the result of a disposable effect; Layout lays out content with a
 * policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b.c.f.i

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout as RealLayout
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import b.c.e.call
import b.c.e.n
import b.c.f.O

typealias ao = MeasureResult
typealias H = IntrinsicMeasureScope

class ap(private val scope: MeasureScope) : b.c.f.s.d(scope) {
    fun a(width: Int, height: Int, block: aT.(aT) -> Unit): ao = scope.layout(width, height) {
        val placement = aT(this)
        placement.block(placement)
    }
}

class G(private val measurable: IntrinsicMeasurable) {
    fun a(constraints: Long): aS = aS((measurable as Measurable).measure(Constraints(constraints)))
    fun a(constraints: b.c.f.s.a): aS = a(constraints.value)
    fun b(height: Int): Int = measurable.minIntrinsicWidth(height)
    fun c(width: Int): Int = measurable.minIntrinsicHeight(width)
    fun d(width: Int): Int = measurable.maxIntrinsicHeight(width)
    fun e(height: Int): Int = measurable.maxIntrinsicWidth(height)
}

class aS(internal val placeable: Placeable) {
    fun p_(): Int = placeable.width
    fun q_(): Int = placeable.height
}

class aT(private val scope: Placeable.PlacementScope) {
    @JvmName("placeAt")
    fun aS.b(x: Int, y: Int) = with(scope) { placeable.place(x, y) }
    fun b(placeable: aS, x: Int, y: Int) = placeable.b(x, y)
    fun a(placeable: aS, x: Int, y: Int, zIndex: Float) = with(scope) { placeable.placeable.place(x, y, zIndex) }
}

/** A MeasurePolicy in either of the two forms the project writes; each policy overrides one. */
interface an : MeasurePolicy {
    fun a(scope: ap, measurables: List<G>, constraints: Long): ao = scope.a(measurables, b.c.f.s.a(constraints))
    fun ap.a(measurables: List<G>, constraints: b.c.f.s.a): ao = a(this, measurables, constraints.value)

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        a(ap(this), measurables.map(::G), constraints.value)
}

/** A LayoutModifier in the form the project writes it. */
interface W : O, LayoutModifier {
    fun ap.a(measurable: G, constraints: Long): ao
    fun H.a(measurable: G, size: Int): Int
    fun H.b(measurable: G, size: Int): Int
    fun H.c(measurable: G, size: Int): Int
    fun H.d(measurable: G, size: Int): Int

    override fun toModifier(): Modifier = this

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        ap(this).a(G(measurable), constraints.value)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = a(G(measurable), height)
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = b(G(measurable), width)
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = c(G(measurable), height)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = d(G(measurable), width)
}

object S {
    internal fun a(modifier: O): (SkippableUpdater<ComposeUiNode>, n, Int) -> Unit {
        val materializer = materializerOf(modifier.toModifier()) as ComposableLambda
        return { updater, composer, changed -> materializer(updater, composer.composer, changed) }
    }
}

interface bn {
    fun a()
}

fun Layout(content: (n, Int) -> Unit, modifier: O, measurePolicy: an, composer: n, changed: Int) = composer.call {
    RealLayout(content = { content(n(currentComposer), 0) }, modifier = modifier.toModifier(), measurePolicy = measurePolicy)
}
