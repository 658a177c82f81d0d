/*
 * Builds three shared slot lambdas once, each from composableLambdaInstance with an id, false and
 * one of the empty default objects. layoutSlots reads them through getters when a defaultsMask bit
 * is set.
 */
package io.ui.slots

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SlotDefaults {
    private val leadingSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(1358801607, false, DefaultLeadingSlot)

    private val centerSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-559193880, false, DefaultCenterSlot)

    private val trailingSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(1524472982, false, DefaultTrailingSlot)

    fun getCenterSlot(): Function2<Composer, Int, Unit> {
        return centerSlot
    }

    fun getLeadingSlot(): Function2<Composer, Int, Unit> {
        return leadingSlot
    }

    fun getTrailingSlot(): Function2<Composer, Int, Unit> {
        return trailingSlot
    }
}
