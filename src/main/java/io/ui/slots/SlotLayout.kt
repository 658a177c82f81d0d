/*
 * Lays out three caller-supplied slot lambdas in one outer group: the leading slot always comes
 * first, and position decides where the trailing slot sits relative to the center slot. Any
 * parameter flagged in defaultsMask is replaced by O.b, a SlotDefaults lambda or
 * PositionDefaults.defaultPosition. layoutSlots first folds changed and defaultsMask into
 * defaultDirty, one 3-bit field per parameter, which decides whether the body runs at all and
 * gives each slot its own changed value. The body emits one nested group per shown slot, each
 * opened and closed by the same fixed call sequence. At the end it registers a lambda on the
 * object from composerImpl.k() that re-enters layoutSlots through invokeLayoutSlots.
 */
package io.ui.slots

import b.c.b.c.E
import b.c.b.c.X
import b.c.b.c.Y
import b.c.b.c.Z
import b.c.b.c.ce
import b.c.b.c.cf
import b.c.b.c.cg
import b.c.b.c.g
import b.c.e.aQ
import b.c.e.br
import b.c.e.cb
import b.c.e.n
import b.c.f.O
import b.c.f.i.S
import b.c.f.k.p
import io.ui.slots.layout.SlotPosition
import io.ui.slots.position.PositionDefaults

/**
 * Column with [leadingSlot] on top; [trailingSlot] and [centerSlot] are placed around each other
 * according to [position].
 */
fun layoutSlots(
    modifier: O,
    leadingSlot: Function2<n, Int, Unit>,
    trailingSlot: Function2<n, Int, Unit>,
    position: SlotPosition,
    centerSlot: Function2<n, Int, Unit>,
    composer: n,
    changed: Int,
    defaultsMask: Int
) {
    // The parameters are copied to vars because the defaults below may replace them, and the
    // restart lambda at the end captures these vars rather than the raw arguments.
    var mod = modifier
    var leading = leadingSlot
    var trailing = trailingSlot
    var pos = position
    var center = centerSlot
    val composerImpl = composer.b(1958590395)
    // Collect which parameters changed since the last composition.
    var defaultDirty = changed
    // Each parameter owns a 3-bit field in defaultDirty starting at bit 1: modifier uses mask 14,
    // leading 112, trailing 896, position 7168 and center 57344, each being 14 shifted left by 3
    // more. A field is filled here only when the caller's changed left it at 0.
    if (((defaultsMask and 1) != 0)) {
        // A defaulted parameter records 6 in its field; shifted, this is 48 for leading, 384 for
        // trailing and 24576 for center.
        defaultDirty = defaultDirty or 6
    } else if (((changed and 14) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.b(modifier)) 4 else 2
    }
    if (((defaultsMask and 2) != 0)) {
        defaultDirty = defaultDirty or 48
    } else if (((changed and 112) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.c(leadingSlot)) 32 else 16
    }
    if (((defaultsMask and 4) != 0)) {
        defaultDirty = defaultDirty or 384
    } else if (((changed and 896) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.c(trailingSlot)) 256 else 128
    }
    // Position is handled differently: a defaulted position records 1024, the same value as the
    // false case, rather than 6 shl 9 = 3072, and its field is zeroed once the default is chosen.
    if ((changed and 7168) == 0) {
        defaultDirty = defaultDirty or if ((defaultsMask and 8) == 0 && composerImpl.b(position)) 2048 else 1024
    }
    if (((defaultsMask and 16) != 0)) {
        defaultDirty = defaultDirty or 24576
    } else if (((changed and 57344) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.c(centerSlot)) 16384 else 8192
    }
    // Worked case: with changed 0 and nothing defaulted, the false cases give 2 + 16 + 128 + 1024
    // + 8192 = 9362, and the mask 46811 keeps all of those bits, so the test holds. A 4 in any
    // field clears the checked bit and fails it, while a defaulted 6 still masks to 2 and passes.
    if (((defaultDirty and 46811) == 9362) && composerImpl.c()) {
        composerImpl.l()
    } else {
        composerImpl.i()
        // When bit 0 of changed is set and composerImpl.d() is false, the parameters keep the
        // values they arrived with, which on a restart are the already defaulted ones.
        if (((changed and 1) != 0) && !composerImpl.d()) {
            composerImpl.l()
            if (((defaultsMask and 8) != 0)) {
                // The position field is cleared on this path too, so defaultDirty carries nothing
                // for a defaulted position.
                defaultDirty = defaultDirty and 7168.inv()
            }
        } else {
            // Each defaultsMask bit maps to one parameter: 1 modifier, 2 leading, 4 trailing, 8
            // position, 16 center. Several may be set at once; for example, 18 replaces leading
            // and center.
            if (((defaultsMask and 1) != 0)) {
                mod = O.b as O
            }
            if (((defaultsMask and 2) != 0)) {
                leading = SlotDefaults.getLeadingSlot()
            }
            if (((defaultsMask and 4) != 0)) {
                trailing = SlotDefaults.getTrailingSlot()
            }
            if (((defaultsMask and 8) != 0)) {
                // This is the only default computed from composerImpl rather than read from a
                // fixed object.
                pos = PositionDefaults.defaultPosition(composerImpl)
                defaultDirty = defaultDirty and 7168.inv()
            }
            if (((defaultsMask and 16) != 0)) {
                center = SlotDefaults.getCenterSlot()
            }
        }
        composerImpl.j()
        val columnChanged = defaultDirty and 14
        composerImpl.a(-483455358)
        val verticalArrangement = g.c()
        val flowModifier3 = b.c.f.c_2.m()
        // columnChanged is at most 14, so columnChanged shr 3 is 0 or 1, and masking it with 14 or
        // 112 leaves 0; X.a therefore always receives 0 as its last argument.
        val i3 = (columnChanged shr 3) and 14
        val columnMeasurePolicy = X.a(verticalArrangement, flowModifier3, composerImpl, i3 or ((columnChanged shr 3) and 112))
        val i4 = (columnChanged shl 3) and 112
        composerImpl.a(-1323940314)
        val keyHash = b.c.a.c.e(composerImpl, 0)
        val localMap = composerImpl.t()
        val nodeFactory = p.a()
        val kFunctionImpl = S.a(mod)
        // i4 has only bits 4 to 6, so i4 shl 9 has only bits 13 to 15 and its and with 7168 is 0.
        // i5 is therefore always 6, and the value passed to kFunctionImpl.invoke below is 6 shr 3
        // and 112 = 0.
        val i5 = 6 or (7168 and (i4 shl 9))
        if (composerImpl.a() !is b.c.e.c) {
            b.c.a.c.b()
        }
        // This open sequence (m(), then a(nodeFactory) or n(), the two cb.a calls and the keyHash
        // check) repeats for every nested group below. Each group ends with g(), o(), g(), g(),
        // closing its openings in reverse order, so move whole blocks when editing.
        composerImpl.m()
        if (composerImpl.b()) {
            composerImpl.a(nodeFactory)
        } else {
            composerImpl.n()
        }
        cb.a(composerImpl, columnMeasurePolicy, p.f())
        cb.a(composerImpl, localMap, p.e())
        val kFunctionImpl2 = p.i()
        if (composerImpl.b() || composerImpl.s() != keyHash) {
            composerImpl.a(keyHash as Any)
            composerImpl.a(keyHash, kFunctionImpl2)
        }
        kFunctionImpl.invoke(br.a(composerImpl), composerImpl, (i5 shr 3) and 112)
        composerImpl.a(2058660585)
        val columnScope = Z.a as Y
        // Leading slot, always on top
        val boxModifier = columnScope.a(O.b, b.c.f.c_2.n())
        composerImpl.a(733328855)
        val boxMeasurePolicy = E.a(b.c.f.c_2.a(), false, composerImpl, 0)
        composerImpl.a(-1323940314)
        val keyHash2 = b.c.a.c.e(composerImpl, 0)
        val localMap2 = composerImpl.t()
        val nodeFactory2 = p.a()
        val kFunctionImpl3 = S.a(boxModifier)
        if (composerImpl.a() !is b.c.e.c) {
            b.c.a.c.b()
        }
        composerImpl.m()
        if (composerImpl.b()) {
            composerImpl.a(nodeFactory2)
        } else {
            composerImpl.n()
        }
        cb.a(composerImpl, boxMeasurePolicy, p.f())
        cb.a(composerImpl, localMap2, p.e())
        val kFunctionImpl4 = p.i()
        if (composerImpl.b() || composerImpl.s() != keyHash2) {
            composerImpl.a(keyHash2 as Any)
            composerImpl.a(keyHash2, kFunctionImpl4)
        }
        kFunctionImpl3.invoke(br.a(composerImpl), composerImpl, 0)
        composerImpl.a(2058660585)
        // The leading field is moved down to bits 1 to 3: 32 shr 3 and 14 = 4, while a defaulted
        // 48 gives 6.
        leading.invoke(composerImpl, (defaultDirty shr 3) and 14)
        composerImpl.g()
        composerImpl.o()
        composerImpl.g()
        composerImpl.g()
        // Each position test sits inside its own group, opened before the if and closed by the g()
        // after it, so the group is emitted for every position even when the branch is skipped.
        composerImpl.a(893857476)
        // For TOP, trailing is emitted here before center, giving the order leading, trailing,
        // center.
        if (pos == SlotPosition.TOP) {
            val center2 = columnScope.a(O.b, b.c.f.c_2.n())
            composerImpl.a(733328855)
            val boxMeasurePolicy2 = E.a(b.c.f.c_2.a(), false, composerImpl, 0)
            composerImpl.a(-1323940314)
            val keyHash3 = b.c.a.c.e(composerImpl, 0)
            val localMap3 = composerImpl.t()
            val nodeFactory3 = p.a()
            val kFunctionImpl5 = S.a(center2)
            if (composerImpl.a() !is b.c.e.c) {
                b.c.a.c.b()
            }
            composerImpl.m()
            if (composerImpl.b()) {
                composerImpl.a(nodeFactory3)
            } else {
                composerImpl.n()
            }
            cb.a(composerImpl, boxMeasurePolicy2, p.f())
            cb.a(composerImpl, localMap3, p.e())
            val kFunctionImpl6 = p.i()
            if (composerImpl.b() || composerImpl.s() != keyHash3) {
                composerImpl.a(keyHash3 as Any)
                composerImpl.a(keyHash3, kFunctionImpl6)
            }
            kFunctionImpl5.invoke(br.a(composerImpl), composerImpl, 0)
            composerImpl.a(2058660585)
            // The trailing field starts at bit 7, so 256 shr 6 gives 4 and 384 shr 6 gives 6.
            trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            composerImpl.g()
            composerImpl.o()
            composerImpl.g()
            composerImpl.g()
        }
        composerImpl.g()
        composerImpl.a(893863483)
        // NONE emits only leading and center, and never invokes trailing. Any position not tested
        // in this function shows the leading slot alone.
        if (pos == SlotPosition.TOP || pos == SlotPosition.BOTTOM || pos == SlotPosition.NONE) {
            val alignment = b.c.f.c_2.n()
            // Unlike the trailing groups, center's group also goes through columnScope.a with 1.0f
            // and false.
            val center4 = columnScope.a(columnScope.a(O.b, alignment), 1.0f, false)
            composerImpl.a(733328855)
            val boxMeasurePolicy3 = E.a(b.c.f.c_2.a(), false, composerImpl, 0)
            composerImpl.a(-1323940314)
            val keyHash4 = b.c.a.c.e(composerImpl, 0)
            val localMap4 = composerImpl.t()
            val nodeFactory4 = p.a()
            val kFunctionImpl7 = S.a(center4)
            if (composerImpl.a() !is b.c.e.c) {
                b.c.a.c.b()
            }
            composerImpl.m()
            if (composerImpl.b()) {
                composerImpl.a(nodeFactory4)
            } else {
                composerImpl.n()
            }
            cb.a(composerImpl, boxMeasurePolicy3, p.f())
            cb.a(composerImpl, localMap4, p.e())
            val kFunctionImpl8 = p.i()
            if (composerImpl.b() || composerImpl.s() != keyHash4) {
                composerImpl.a(keyHash4 as Any)
                composerImpl.a(keyHash4, kFunctionImpl8)
            }
            kFunctionImpl7.invoke(br.a(composerImpl), composerImpl, 0)
            composerImpl.a(2058660585)
            // The center field starts at bit 13, so 16384 shr 12 gives 4 and 24576 shr 12 gives 6.
            center.invoke(composerImpl, (defaultDirty shr 12) and 14)
            composerImpl.g()
            composerImpl.o()
            composerImpl.g()
            composerImpl.g()
        }
        composerImpl.g()
        composerImpl.a(893873406)
        // LEFT gives leading, then one nested group holding trailing and then center; RIGHT puts
        // center before trailing in that group.
        if (pos == SlotPosition.LEFT || pos == SlotPosition.RIGHT) {
            // Trailing slot beside the weighted center slot in a row
            val rowModifier = columnScope.a(O.b, b.c.f.c_2.n())
            composerImpl.a(693286680)
            val horizontalArrangement = g.a()
            val rowMeasurePolicy = ce.a(horizontalArrangement, b.c.f.c_2.j(), composerImpl, 0)
            composerImpl.a(-1323940314)
            val keyHash5 = b.c.a.c.e(composerImpl, 0)
            val localMap5 = composerImpl.t()
            val nodeFactory5 = p.a()
            val kFunctionImpl9 = S.a(rowModifier)
            if (composerImpl.a() !is b.c.e.c) {
                b.c.a.c.b()
            }
            composerImpl.m()
            if (composerImpl.b()) {
                composerImpl.a(nodeFactory5)
            } else {
                composerImpl.n()
            }
            cb.a(composerImpl, rowMeasurePolicy, p.f())
            cb.a(composerImpl, localMap5, p.e())
            val kFunctionImpl10 = p.i()
            if (composerImpl.b() || composerImpl.s() != keyHash5) {
                composerImpl.a(keyHash5 as Any)
                composerImpl.a(keyHash5, kFunctionImpl10)
            }
            kFunctionImpl9.invoke(br.a(composerImpl), composerImpl, 0)
            composerImpl.a(2058660585)
            val rowScope = cg.a as cf
            // The group around each trailing test opens and closes whether or not trailing runs,
            // and here trailing gets no nested group of its own, unlike for TOP and BOTTOM.
            composerImpl.a(-1557130601)
            if (pos == SlotPosition.LEFT) {
                trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            }
            composerImpl.g()
            // Only center's group receives rowScope.a(O.b, 1.0f); trailing is invoked directly in
            // the row's content.
            val weightModifier = rowScope.a(O.b, 1.0f)
            composerImpl.a(733328855)
            val boxMeasurePolicy4 = E.a(b.c.f.c_2.a(), false, composerImpl, 0)
            composerImpl.a(-1323940314)
            val keyHash6 = b.c.a.c.e(composerImpl, 0)
            val localMap6 = composerImpl.t()
            val nodeFactory6 = p.a()
            val kFunctionImpl11 = S.a(weightModifier)
            if (composerImpl.a() !is b.c.e.c) {
                b.c.a.c.b()
            }
            composerImpl.m()
            if (composerImpl.b()) {
                composerImpl.a(nodeFactory6)
            } else {
                composerImpl.n()
            }
            cb.a(composerImpl, boxMeasurePolicy4, p.f())
            cb.a(composerImpl, localMap6, p.e())
            val kFunctionImpl12 = p.i()
            if (composerImpl.b() || composerImpl.s() != keyHash6) {
                composerImpl.a(keyHash6 as Any)
                composerImpl.a(keyHash6, kFunctionImpl12)
            }
            kFunctionImpl11.invoke(br.a(composerImpl), composerImpl, 0)
            composerImpl.a(2058660585)
            center.invoke(composerImpl, (defaultDirty shr 12) and 14)
            composerImpl.g()
            composerImpl.o()
            composerImpl.g()
            composerImpl.g()
            composerImpl.a(-1557123592)
            if (pos == SlotPosition.RIGHT) {
                trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            }
            composerImpl.g()
            composerImpl.g()
            composerImpl.o()
            composerImpl.g()
            composerImpl.g()
        }
        composerImpl.g()
        composerImpl.a(893890023)
        // For BOTTOM, trailing comes last, giving the order leading, center, trailing.
        if (pos == SlotPosition.BOTTOM) {
            val center5 = columnScope.a(O.b, b.c.f.c_2.n())
            composerImpl.a(733328855)
            val boxMeasurePolicy5 = E.a(b.c.f.c_2.a(), false, composerImpl, 0)
            composerImpl.a(-1323940314)
            val keyHash7 = b.c.a.c.e(composerImpl, 0)
            val localMap7 = composerImpl.t()
            val nodeFactory7 = p.a()
            val kFunctionImpl13 = S.a(center5)
            if (composerImpl.a() !is b.c.e.c) {
                b.c.a.c.b()
            }
            composerImpl.m()
            if (composerImpl.b()) {
                composerImpl.a(nodeFactory7)
            } else {
                composerImpl.n()
            }
            cb.a(composerImpl, boxMeasurePolicy5, p.f())
            cb.a(composerImpl, localMap7, p.e())
            val kFunctionImpl14 = p.i()
            if (composerImpl.b() || composerImpl.s() != keyHash7) {
                composerImpl.a(keyHash7 as Any)
                composerImpl.a(keyHash7, kFunctionImpl14)
            }
            kFunctionImpl13.invoke(br.a(composerImpl), composerImpl, 0)
            composerImpl.a(2058660585)
            trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            composerImpl.g()
            composerImpl.o()
            composerImpl.g()
            composerImpl.g()
        }
        composerImpl.g()
        composerImpl.g()
        composerImpl.o()
        composerImpl.g()
        composerImpl.g()
    }
    val endRestartGroup = composerImpl.k()
    // The lambda passes the defaulted mod, leading, trailing, pos and center, but the caller's
    // original changed and defaultsMask. The mask bits are therefore still set on the restarted
    // call, whose changed has bit 0 set before going through aQ.a.
    if (endRestartGroup != null) {
        // Recompose later with the same (defaulted) arguments.
        endRestartGroup.a { restartComposer: n, restartChanged: Int ->
            invokeLayoutSlots(mod, leading, trailing, pos, center, changed, defaultsMask, restartComposer, restartChanged)
        }
    }
}

/**
 * Reorders the restart lambda's arguments back into layoutSlots' order, with composer ahead of
 * changed and defaultsMask.
 */
private fun invokeLayoutSlots(
    modifier: O,
    leadingSlot: Function2<n, Int, Unit>,
    trailingSlot: Function2<n, Int, Unit>,
    position: SlotPosition,
    centerSlot: Function2<n, Int, Unit>,
    changed: Int,
    defaultsMask: Int,
    composer: n,
    restartChanged: Int
) {
    // Setting bit 0 here feeds the bit 0 test in layoutSlots, which chooses between keeping the
    // incoming values and applying defaults.
    layoutSlots(modifier, leadingSlot, trailingSlot, position, centerSlot, composer, aQ.a(changed or 1), defaultsMask)
}
