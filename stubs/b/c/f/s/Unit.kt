/*
 * Adapter of the short unit names onto Compose for Desktop: a stands for Constraints, d for a
 * Density, r and t for a packed IntSize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b.c.f.s

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

class a(internal val value: Long) {
    private val constraints get() = Constraints(value)

    fun a(minWidth: Int, minHeight: Int): a = b.c.f.s.a(constraints.copy(minWidth = minWidth, minHeight = minHeight).value)
    fun b(): Int = constraints.maxWidth

    companion object {
        fun b(constraints: Long): Int = Constraints(constraints).maxWidth
    }
}

open class d(private val density: Density) {
    fun Float.a(): Int = with(density) { this@a.dp.roundToPx() }
}

object t {
    fun a(width: Int, height: Int): Long = IntSize(width, height).packedValue
}

object r {
    fun a(size: Long): Int = IntSize(size).width
    fun b(size: Long): Int = IntSize(size).height
}
