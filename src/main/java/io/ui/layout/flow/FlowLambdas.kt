/*
 * Holds two shared slot-content values, built by passing Lambda1 and Lambda2 to
 * composableLambdaInstance with fixed keys; FlowLayout uses them when slot1 or slot2 is omitted.
 */
package io.ui.layout.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object FlowLambdas {
    val lambda1: Function4<Slot, Int, Composer, Int, Unit> =
        composableLambdaInstance(459279876, false, Lambda1) as Function4<Slot, Int, Composer, Int, Unit>

    val lambda2: Function4<Slot, Int, Composer, Int, Unit> =
        composableLambdaInstance(1553543270, false, Lambda2) as Function4<Slot, Int, Composer, Int, Unit>
}
