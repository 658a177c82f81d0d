/*
 * Reads the overlay's two states: the content shown now and the last pointer position.
 */
package io.overlay.layout

import b.c.e.ay

internal object OverlayState {
    fun content(state: ay<Function2<b.c.e.n, Int, Unit>>): Function2<b.c.e.n, Int, Unit> {
        return state.b()
    }

    fun position(state: ay<b.c.f.e.c>): b.c.f.e.c {
        return state.b()
    }
}
