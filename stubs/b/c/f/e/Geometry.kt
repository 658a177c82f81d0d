/*
 * Adapter of the short geometry name onto Compose for Desktop: c stands for an Offset.
 */
package b.c.f.e

import androidx.compose.ui.geometry.Offset

class c(private val offset: Offset) {
    constructor(x: Float, y: Float) : this(Offset(x, y))

    fun a(): Float = offset.x
    fun b(): Float = offset.y
}
