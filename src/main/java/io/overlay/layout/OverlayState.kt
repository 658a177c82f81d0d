/*
 * Reads the overlay's two states, the content shown now and the last pointer position, and writes
 * the position.
 */
package io.overlay.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal object OverlayState {
    fun content(state: MutableState<Function2<Composer, Int, Unit>>): Function2<Composer, Int, Unit> {
        return state.value
    }

    fun position(state: MutableState<Offset>): Offset {
        return state.value
    }
}

// A bound reference to this is equal for the same state.
internal fun MutableState<Offset>.setPosition(position: Offset) {
    value = position
}
