/*
 * Adapter of the short interaction names onto Compose for Desktop: s is a MutableInteractionSource,
 * h makes one, l is a hover Enter interaction.
 */
package b.c.b.b

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias s = MutableInteractionSource
typealias l = HoverInteraction.Enter

object h {
    fun b(): s = MutableInteractionSource()
}
