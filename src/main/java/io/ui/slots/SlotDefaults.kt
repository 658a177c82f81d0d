/*
 * Builds three shared slot lambdas once, each from v.a with an id, false and one of the empty
 * default objects. layoutSlots reads them through getters when a defaultsMask bit is set.
 */
package io.ui.slots

import b.c.e.d.v
import b.c.e.n

object SlotDefaults {
    private val leadingSlot: Function2<n, Int, Unit> = v.a(1358801607, false, DefaultLeadingSlot)

    private val centerSlot: Function2<n, Int, Unit> = v.a(-559193880, false, DefaultCenterSlot)

    private val trailingSlot: Function2<n, Int, Unit> = v.a(1524472982, false, DefaultTrailingSlot)

    fun getCenterSlot(): Function2<n, Int, Unit> {
        return centerSlot
    }

    fun getLeadingSlot(): Function2<n, Int, Unit> {
        return leadingSlot
    }

    fun getTrailingSlot(): Function2<n, Int, Unit> {
        return trailingSlot
    }
}
