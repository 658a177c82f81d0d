/*
 * Lays out three caller-supplied slot lambdas in one outer group: the leading slot always comes
 * first, and position decides where the trailing slot sits relative to the center slot. Any
 * parameter flagged in defaultsMask is replaced by Modifier, a SlotDefaults lambda or
 * PositionDefaults.defaultPosition. layoutSlots first folds changed and defaultsMask into
 * defaultDirty, one 3-bit field per parameter, which decides whether the body runs at all and
 * gives each slot its own changed value. The body emits one nested group per shown slot, each
 * opened and closed by the same fixed call sequence. At the end it registers a lambda on the
 * object from composerImpl.endRestartGroup() that re-enters layoutSlots through invokeLayoutSlots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.ui.slots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import io.ui.slots.layout.SlotPosition
import io.ui.slots.position.PositionDefaults

/**
 * Column with [leadingSlot] on top; [trailingSlot] and [centerSlot] are placed around each other
 * according to [position].
 */
fun layoutSlots(
    modifier: Modifier,
    leadingSlot: Function2<Composer, Int, Unit>,
    trailingSlot: Function2<Composer, Int, Unit>,
    position: SlotPosition,
    centerSlot: Function2<Composer, Int, Unit>,
    composer: Composer,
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
    val composerImpl = composer.startRestartGroup(1958590395)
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
        defaultDirty = defaultDirty or if (composerImpl.changed(modifier)) 4 else 2
    }
    if (((defaultsMask and 2) != 0)) {
        defaultDirty = defaultDirty or 48
    } else if (((changed and 112) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.changedInstance(leadingSlot)) 32 else 16
    }
    if (((defaultsMask and 4) != 0)) {
        defaultDirty = defaultDirty or 384
    } else if (((changed and 896) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.changedInstance(trailingSlot)) 256 else 128
    }
    // Position is handled differently: a defaulted position records 1024, the same value as the
    // false case, rather than 6 shl 9 = 3072, and its field is zeroed once the default is chosen.
    if ((changed and 7168) == 0) {
        defaultDirty = defaultDirty or if ((defaultsMask and 8) == 0 && composerImpl.changed(position)) 2048 else 1024
    }
    if (((defaultsMask and 16) != 0)) {
        defaultDirty = defaultDirty or 24576
    } else if (((changed and 57344) == 0)) {
        defaultDirty = defaultDirty or if (composerImpl.changedInstance(centerSlot)) 16384 else 8192
    }
    // Worked case: with changed 0 and nothing defaulted, the false cases give 2 + 16 + 128 + 1024
    // + 8192 = 9362, and the mask 46811 keeps all of those bits, so the test holds. A 4 in any
    // field clears the checked bit and fails it, while a defaulted 6 still masks to 2 and passes.
    if (((defaultDirty and 46811) == 9362) && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // When bit 0 of changed is set and composerImpl.defaultsInvalid is false, the parameters
        // keep the values they arrived with, which on a restart are the already defaulted ones.
        if (((changed and 1) != 0) && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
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
                mod = Modifier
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
        composerImpl.endDefaults()
        val columnChanged = defaultDirty and 14
        composerImpl.startReplaceableGroup(-483455358)
        // columnChanged is at most 14, so columnChanged shr 3 is 0 or 1, and masking it with 14 or
        // 112 leaves 0; columnMeasurePolicy therefore always receives 0 as its last argument.
        val i3 = (columnChanged shr 3) and 14
        val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, i3 or ((columnChanged shr 3) and 112))
        val i4 = (columnChanged shl 3) and 112
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = currentCompositeKeyHash(composerImpl, 0)
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(mod)
        // i4 has only bits 4 to 6, so i4 shl 9 has only bits 13 to 15 and its and with 7168 is 0.
        // i5 is therefore always 6, and the value passed to materializer.invoke below is 6 shr 3
        // and 112 = 0.
        val i5 = 6 or (7168 and (i4 shl 9))
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        // This open sequence (startReusableNode(), then createNode(nodeFactory) or useNode(), the
        // two Updater calls and the keyHash check) repeats for every nested group below. Each
        // group ends with endReplaceableGroup(), endNode(), endReplaceableGroup(),
        // endReplaceableGroup(), closing its openings in reverse order, so move whole blocks when
        // editing.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            composerImpl.updateRememberedValue(keyHash)
            composerImpl.apply(keyHash, setCompositeKeyHash)
        }
        materializer.invoke(SkippableUpdater(composerImpl), composerImpl, (i5 shr 3) and 112)
        composerImpl.startReplaceableGroup(2058660585)
        val columnScope: ColumnScope = ColumnScopeInstance
        // Leading slot, always on top
        val boxModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
        composerImpl.startReplaceableGroup(733328855)
        val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash2 = currentCompositeKeyHash(composerImpl, 0)
        val localMap2 = composerImpl.currentCompositionLocalMap
        val nodeFactory2 = ComposeUiNode.Constructor
        val materializer2 = modifierMaterializerOf(boxModifier)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory2)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
            composerImpl.updateRememberedValue(keyHash2)
            composerImpl.apply(keyHash2, setCompositeKeyHash2)
        }
        materializer2.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // The leading field is moved down to bits 1 to 3: 32 shr 3 and 14 = 4, while a defaulted
        // 48 gives 6.
        leading.invoke(composerImpl, (defaultDirty shr 3) and 14)
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        // Each position test sits inside its own group, opened before the if and closed by the g()
        // after it, so the group is emitted for every position even when the branch is skipped.
        composerImpl.startReplaceableGroup(893857476)
        // For TOP, trailing is emitted here before center, giving the order leading, trailing,
        // center.
        if (pos == SlotPosition.TOP) {
            val trailingModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy2 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash3 = currentCompositeKeyHash(composerImpl, 0)
            val localMap3 = composerImpl.currentCompositionLocalMap
            val nodeFactory3 = ComposeUiNode.Constructor
            val materializer3 = modifierMaterializerOf(trailingModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory3)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap3, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash3) {
                composerImpl.updateRememberedValue(keyHash3)
                composerImpl.apply(keyHash3, setCompositeKeyHash3)
            }
            materializer3.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // The trailing field starts at bit 7, so 256 shr 6 gives 4 and 384 shr 6 gives 6.
            trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(893863483)
        // NONE emits only leading and center, and never invokes trailing. Any position not tested
        // in this function shows the leading slot alone.
        if (pos == SlotPosition.TOP || pos == SlotPosition.BOTTOM || pos == SlotPosition.NONE) {
            // Unlike the trailing groups, center's group also goes through weight with 1.0f and
            // false.
            val centerModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally).weight(1.0f, false) }
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy3 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash4 = currentCompositeKeyHash(composerImpl, 0)
            val localMap4 = composerImpl.currentCompositionLocalMap
            val nodeFactory4 = ComposeUiNode.Constructor
            val materializer4 = modifierMaterializerOf(centerModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory4)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy3, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap4, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash4 = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash4) {
                composerImpl.updateRememberedValue(keyHash4)
                composerImpl.apply(keyHash4, setCompositeKeyHash4)
            }
            materializer4.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            // The center field starts at bit 13, so 16384 shr 12 gives 4 and 24576 shr 12 gives 6.
            center.invoke(composerImpl, (defaultDirty shr 12) and 14)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(893873406)
        // LEFT gives leading, then one nested group holding trailing and then center; RIGHT puts
        // center before trailing in that group.
        if (pos == SlotPosition.LEFT || pos == SlotPosition.RIGHT) {
            // Trailing slot beside the weighted center slot in a row
            val rowModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
            composerImpl.startReplaceableGroup(693286680)
            val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash5 = currentCompositeKeyHash(composerImpl, 0)
            val localMap5 = composerImpl.currentCompositionLocalMap
            val nodeFactory5 = ComposeUiNode.Constructor
            val materializer5 = modifierMaterializerOf(rowModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory5)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap5, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash5 = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash5) {
                composerImpl.updateRememberedValue(keyHash5)
                composerImpl.apply(keyHash5, setCompositeKeyHash5)
            }
            materializer5.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val rowScope: RowScope = RowScopeInstance
            // The group around each trailing test opens and closes whether or not trailing runs,
            // and here trailing gets no nested group of its own, unlike for TOP and BOTTOM.
            composerImpl.startReplaceableGroup(-1557130601)
            if (pos == SlotPosition.LEFT) {
                trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            }
            composerImpl.endReplaceableGroup()
            // Only center's group receives the row's weight(1.0f); trailing is invoked directly in
            // the row's content.
            val weightModifier = with(rowScope) { Modifier.weight(1.0f) }
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy4 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash6 = currentCompositeKeyHash(composerImpl, 0)
            val localMap6 = composerImpl.currentCompositionLocalMap
            val nodeFactory6 = ComposeUiNode.Constructor
            val materializer6 = modifierMaterializerOf(weightModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory6)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy4, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap6, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash6 = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash6) {
                composerImpl.updateRememberedValue(keyHash6)
                composerImpl.apply(keyHash6, setCompositeKeyHash6)
            }
            materializer6.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            center.invoke(composerImpl, (defaultDirty shr 12) and 14)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(-1557123592)
            if (pos == SlotPosition.RIGHT) {
                trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            }
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(893890023)
        // For BOTTOM, trailing comes last, giving the order leading, center, trailing.
        if (pos == SlotPosition.BOTTOM) {
            val trailingModifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy5 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash7 = currentCompositeKeyHash(composerImpl, 0)
            val localMap7 = composerImpl.currentCompositionLocalMap
            val nodeFactory7 = ComposeUiNode.Constructor
            val materializer7 = modifierMaterializerOf(trailingModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory7)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy5, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap7, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash7 = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash7) {
                composerImpl.updateRememberedValue(keyHash7)
                composerImpl.apply(keyHash7, setCompositeKeyHash7)
            }
            materializer7.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            trailing.invoke(composerImpl, (defaultDirty shr 6) and 14)
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
        }
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        composerImpl.endNode()
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    // The lambda passes the defaulted mod, leading, trailing, pos and center, but the caller's
    // original changed and defaultsMask. The mask bits are therefore still set on the restarted
    // call, whose changed has bit 0 set before going through updateChangedFlags.
    if (endRestartGroup != null) {
        // Recompose later with the same (defaulted) arguments.
        endRestartGroup.updateScope { restartComposer: Composer, restartChanged: Int ->
            invokeLayoutSlots(mod, leading, trailing, pos, center, changed, defaultsMask, restartComposer, restartChanged)
        }
    }
}

/**
 * Reorders the restart lambda's arguments back into layoutSlots' order, with composer ahead of
 * changed and defaultsMask.
 */
private fun invokeLayoutSlots(
    modifier: Modifier,
    leadingSlot: Function2<Composer, Int, Unit>,
    trailingSlot: Function2<Composer, Int, Unit>,
    position: SlotPosition,
    centerSlot: Function2<Composer, Int, Unit>,
    changed: Int,
    defaultsMask: Int,
    composer: Composer,
    restartChanged: Int
) {
    // Setting bit 0 here feeds the bit 0 test in layoutSlots, which chooses between keeping the
    // incoming values and applying defaults.
    layoutSlots(modifier, leadingSlot, trailingSlot, position, centerSlot, composer, updateChangedFlags(changed or 1), defaultsMask)
}
