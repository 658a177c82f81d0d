/*
 * Holds two shared slot-content values, built by passing Lambda1 and Lambda2 to v.a with fixed
 * keys; FlowLayout uses them when slot1 or slot2 is omitted.
 */
package io.ui.layout.flow

import b.c.e.d.v
import b.c.e.n

internal object FlowLambdas {
    val lambda1: Function4<Slot, Int, n, Int, Unit> =
        v.a(459279876, false, Lambda1) as Function4<Slot, Int, n, Int, Unit>

    val lambda2: Function4<Slot, Int, n, Int, Unit> =
        v.a(1553543270, false, Lambda2) as Function4<Slot, Int, n, Int, Unit>
}
