/*
 * Adapter of the short foundation-layout names onto Compose for Desktop: the box, row and column
 * measure policies, their scopes, arrangements, width, Spacer and Box.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b.c.b.c

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box as RealBox
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import b.c.e.call
import b.c.e.n
import b.c.f.O
import org.lwjgl.system.z

object E {
    fun a(alignment: Alignment, propagateMinConstraints: Boolean, composer: n, changed: Int): MeasurePolicy =
        composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}

object X {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: n, changed: Int): MeasurePolicy =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}

object ce {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: n, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}

interface Y {
    fun a(modifier: O, alignment: Alignment.Horizontal): O =
        O.of(with(ColumnScopeInstance) { modifier.toModifier().align(alignment) })

    fun a(modifier: O, weight: Float, fill: Boolean): O =
        O.of(with(ColumnScopeInstance) { modifier.toModifier().weight(weight, fill) })
}

object Z {
    val a: Y = object : Y {}
}

interface cf {
    fun a(modifier: O, alignment: Alignment.Vertical): O =
        O.of(with(RowScopeInstance) { modifier.toModifier().align(alignment) })

    fun a(modifier: O, weight: Float): O =
        O.of(with(RowScopeInstance) { modifier.toModifier().weight(weight) })
}

object cg {
    val a: cf = object : cf {}
}

object g {
    fun a(): Arrangement.Horizontal = Arrangement.Start
    fun c(): Arrangement.Vertical = Arrangement.Top
}

object ci {
    fun c(modifier: O, width: Float): O = O.of(modifier.toModifier().width(width.dp))
}

object b_2 {
    fun a(modifier: O, composer: n, changed: Int) = composer.call { Spacer(modifier.toModifier()) }
}

fun Box(modifier: O, content: (z, n, Int) -> Unit, composer: n, changed: Int) = composer.call {
    RealBox(modifier.toModifier()) { content(this, n(currentComposer), 0) }
}
