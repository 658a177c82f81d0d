/*
 * Composes an outer node measured by a remembered SlotLayoutPolicy, with count child items that
 * measureFlowRows wraps into rows. Each item holds two boxes, filled by slot1 and slot2, with a
 * Spacer of the given gap between them. First, changed and changed1 are folded into changed3, and
 * omitted arguments are filled from FlowLambdas, AppTheme spacing and Modifier. Then FlowLayout
 * either skips or emits the whole tree. Inside the emitting branch, every
 * composer2.startReplaceableGroup(key) is closed by a later endReplaceableGroup() and every
 * startReusableNode() by an endNode(), in reverse order, so adding or removing one unbalances the
 * rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.ui.layout.flow

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.ui.theme.AppTheme

/**
 * changed1 has one bit per argument in order, from 1 for count to 64 for modifier; for slot1
 * through modifier, a set bit makes the body substitute a default. changed holds a group of bits
 * per argument: count at 14, slot1 at 112, slot2 at 896, gap at 7168, the spacings at 57344 and
 * 458752, and modifier at 3670016.
 */
@Suppress("NAME_SHADOWING")
fun FlowLayout(
    count: Int,
    slot1: Function4<Slot, Int, Composer, Int, Unit>,
    slot2: Function4<Slot, Int, Composer, Int, Unit>,
    gap: Float,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // Copies into vars so defaults can replace the arguments; the recompose lambda at the end
    // captures these vars, not the parameters.
    var slot1 = slot1
    var slot2 = slot2
    var gap = gap
    var horizontalSpacing = horizontalSpacing
    var verticalSpacing = verticalSpacing
    var modifier = modifier
    var composer2: Composer = composer.startRestartGroup(957737116)
    // For count, a changed1 bit forces 6; otherwise, when changed has no count bits,
    // composer2.changed(count) adds 4 if true or 2 if false.
    var changed2 = changed

    when {
        (changed1 and 1) != 0 -> changed2 = changed2 or 6
        (changed and 14) == 0 -> changed2 = changed2 or (if (composer2.changed(count)) 4 else 2)
    }
    if ((changed1 and 2) != 0) {
        changed2 = changed2 or 48
    } else if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.changedInstance(slot1)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        changed2 = changed2 or 384
    } else if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.changedInstance(slot2)) 256 else 128)
    }
    // The test is inverted here: a changed1 mark or a false composer2.changed(gap) gives 1024, and
    // only a true result gives 2048; the spacings follow the same pattern one and two groups
    // higher.
    if ((changed and 7168) == 0) {
        changed2 = changed2 or (if (((changed1 and 8) != 0) || !composer2.changed(gap)) 1024 else 2048)
    }
    if ((changed and 57344) == 0) {
        changed2 = changed2 or (if (((changed1 and 16) != 0) || !composer2.changed(horizontalSpacing)) 8192 else 16384)
    }
    if ((changed and 458752) == 0) {
        changed2 = changed2 or (if (((changed1 and 32) != 0) || !composer2.changed(verticalSpacing)) 65536 else 131072)
    }
    // 1572864 is 524288 plus 1048576, so an omitted modifier sets both bits of its group.
    if ((changed1 and 64) != 0) {
        changed2 = changed2 or 1572864
    } else if ((changed and 3670016) == 0) {
        changed2 = changed2 or (if (composer2.changed(modifier)) 1048576 else 524288)
    }
    var changed3 = changed2
    // Skip only when no parameter changed and the composer allows skipping
    if ((changed3 and 2995931) != 599186 || !composer2.skipping) {
        composer2.startDefaults()
        // With bit 1 of changed set and composer2.defaultsInvalid false, the passed arguments are
        // kept; only the groups of changed1-marked spacings are cleared.
        if ((changed and 1) != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            if ((changed1 and 8) != 0) {
                changed3 = changed3 and 7168.inv()
            }
            if ((changed1 and 16) != 0) {
                changed3 = changed3 and 57344.inv()
            }
            if ((changed1 and 32) != 0) {
                changed3 = changed3 and 458752.inv()
            }
        } else {
            if ((changed1 and 2) != 0) {
                slot1 = FlowLambdas.lambda1
            }
            if ((changed1 and 4) != 0) {
                slot2 = FlowLambdas.lambda2
            }
            // Defaulted gap and spacings all take AppTheme.dimensions(composer2).spacing(), and
            // their groups are zeroed so later tests find no bits there.
            if ((changed1 and 8) != 0) {
                gap = AppTheme.dimensions(composer2).spacing()
                changed3 = changed3 and 7168.inv()
            }
            if ((changed1 and 16) != 0) {
                horizontalSpacing = AppTheme.dimensions(composer2).spacing()
                changed3 = changed3 and 57344.inv()
            }
            if ((changed1 and 32) != 0) {
                verticalSpacing = AppTheme.dimensions(composer2).spacing()
                changed3 = changed3 and 458752.inv()
            }
            if ((changed1 and 64) != 0) {
                modifier = Modifier
            }
        }
        composer2.endDefaults()

        val modifier1 = modifier.animateContentSize()

        composer2.startReplaceableGroup(1041273612)

        // The policy is rebuilt when the count or either spacing changed
        val invalid = ((changed3 and 14) == 4) or
            ((((changed3 and 57344) xor 24576) > 16384 && composer2.changed(horizontalSpacing)) || (changed3 and 24576) == 16384) or
            ((((changed3 and 458752) xor 196608) > 131072 && composer2.changed(verticalSpacing)) || (changed3 and 196608) == 131072)

        // invalid holds if count's group is exactly 4. For a spacing, group 16384 counts directly;
        // group 0 or 32768 gives 24576 or 57344 after xor, above 16384, so composer2.changed is
        // asked; 8192 gives 16384 and counts as unchanged. gap is not part of the test because the
        // policy does not hold it. A new policy is built and passed to
        // composer2.updateRememberedValue when invalid is true or the value is identical to
        // Composer.Empty.
        val layoutPolicy = composer2.rememberedValue().let { rememberedValue ->
            if (invalid || rememberedValue === Composer.Empty) {
                val rememberedValue = SlotLayoutPolicy(count, horizontalSpacing, verticalSpacing)
                composer2.updateRememberedValue(rememberedValue)
                rememberedValue
            } else {
                rememberedValue
            }
        } as MeasurePolicy

        composer2.endReplaceableGroup()

        composer2.startReplaceableGroup(-1323940314)

        // All four nodes repeat one sequence: read the key hash and local map, check
        // composer2.applier against Applier, call startReusableNode(), then createNode(ref) or
        // useNode() depending on composer2.inserting, and write the policy and map through Updater.
        val currentCompositeKeyHash = currentCompositeKeyHash(composer2, 0)
        val currentCompositionLocalMap = composer2.currentCompositionLocalMap
        val ref = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(modifier1)

        if (composer2.applier !is Applier<*>) {
            invalidApplier()
        }

        composer2.startReusableNode()

        if (composer2.inserting) {
            composer2.createNode(ref)
        } else {
            composer2.useNode()
        }

        Updater<ComposeUiNode>(composer2).set(layoutPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

        // The hash is written only when composer2.inserting is true or composer2.rememberedValue()
        // differs from it.
        if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash) {
            composer2.updateRememberedValue(currentCompositeKeyHash)
            composer2.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }

        materializer(SkippableUpdater(composer2), composer2, 0)

        composer2.startReplaceableGroup(2058660585)

        composer2.startReplaceableGroup(-487405777)
        // Each index becomes one child of the outer node, which gives SlotLayoutPolicy its count
        // children.
        for (index in 0.until(count)) {
            composer2.startReplaceableGroup(693286680)

            val rowPolicy = rowMeasurePolicy(
                Arrangement.Start,
                Alignment.Top,
                composer2,
                0
            )

            composer2.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash2 = currentCompositeKeyHash(composer2, 0)
            val currentCompositionLocalMap2 = composer2.currentCompositionLocalMap
            val ref2 = ComposeUiNode.Constructor
            val materializer2 = modifierMaterializerOf(Modifier)

            if (composer2.applier !is Applier<*>) {
                invalidApplier()
            }

            composer2.startReusableNode()

            if (composer2.inserting) {
                composer2.createNode(ref2)
            } else {
                composer2.useNode()
            }

            Updater<ComposeUiNode>(composer2).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash

            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash2) {
                composer2.updateRememberedValue(currentCompositeKeyHash2)
                composer2.apply(currentCompositeKeyHash2, setCompositeKeyHash2)
            }

            materializer2(SkippableUpdater(composer2), composer2, 0)

            composer2.startReplaceableGroup(2058660585)

            val rowScope: RowScope = RowScopeInstance
            val boxModifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }

            composer2.startReplaceableGroup(733328855)
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer2, 0)

            composer2.startReplaceableGroup(-1323940314)
            val currentCompositeKeyHash3 = currentCompositeKeyHash(composer2, 0)
            val currentCompositionLocalMap3 = composer2.currentCompositionLocalMap
            val ref3 = ComposeUiNode.Constructor
            val materializer3 = modifierMaterializerOf(boxModifier)

            if (composer2.applier !is Applier<*>) {
                invalidApplier()
            }

            composer2.startReusableNode()

            if (composer2.inserting) {
                composer2.createNode(ref3)
            } else {
                composer2.useNode()
            }

            Updater<ComposeUiNode>(composer2).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash

            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash3) {
                composer2.updateRememberedValue(currentCompositeKeyHash3)
                composer2.apply(currentCompositeKeyHash3, setCompositeKeyHash3)
            }

            materializer3(SkippableUpdater(composer2), composer2, 0)

            composer2.startReplaceableGroup(2058660585)

            // slot1's group at 112 shifted left by 3 and masked with 896 lands in the callee's 896
            // group. For example, 16 becomes 128, which passes Lambda1's check of changed and 641
            // equal to 128.
            slot1(slot, index, composer2, 896 and (changed3 shl 3))

            // Closes the first box in reverse order: the 2058660585 group, the node, the
            // -1323940314 group, then the 733328855 group.
            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()

            // gap is used only here, between the two boxes; the layout policy never sees it.
            Spacer(Modifier.width(gap.dp), composer2, 0)

            val boxModifier2 = with(rowScope) { Modifier.align(Alignment.CenterVertically) }

            composer2.startReplaceableGroup(733328855)
            val boxPolicy2 = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer2, 0)

            composer2.startReplaceableGroup(-1323940314)

            val currentCompositeKeyHash4 = currentCompositeKeyHash(composer2, 0)
            val currentCompositionLocalMap4 = composer2.currentCompositionLocalMap
            val ref4 = ComposeUiNode.Constructor
            val materializer4 = modifierMaterializerOf(boxModifier2)

            if (composer2.applier !is Applier<*>) {
                invalidApplier()
            }

            composer2.startReusableNode()

            if (composer2.inserting) {
                composer2.createNode(ref4)
            } else {
                composer2.useNode()
            }

            Updater<ComposeUiNode>(composer2).set(boxPolicy2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap4, ComposeUiNode.SetResolvedCompositionLocals)

            val setCompositeKeyHash4 = ComposeUiNode.SetCompositeKeyHash

            if (composer2.inserting || composer2.rememberedValue() != currentCompositeKeyHash4) {
                composer2.updateRememberedValue(currentCompositeKeyHash4)
                composer2.apply(currentCompositeKeyHash4, setCompositeKeyHash4)
            }

            materializer4(SkippableUpdater(composer2), composer2, 0)

            composer2.startReplaceableGroup(2058660585)

            // slot2's own group already sits at 896, so it is masked without a shift.
            slot2(slot, index, composer2, 896 and changed3)

            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
            // These four calls close the item node opened at the top of the loop body.
            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
        }

        // Closes the loop group, the outer 2058660585 group, the outer node and the -1323940314
        // group.
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()

        composer2.endNode()
        composer2.endReplaceableGroup()
    } else {
        // Runs only when the skip test passed, and emits no nodes.
        composer2.skipToGroupEnd()
    }
    // When composer2.endRestartGroup() returns non-null, the lambda reruns FlowLayout with the
    // current vars and changed with bit 1 set, passed through updateChangedFlags. The rerun
    // therefore keeps those values unless composer2.defaultsInvalid is true.
    val scopeUpdate2 = composer2.endRestartGroup()
    if (scopeUpdate2 != null) {
        scopeUpdate2.updateScope({ composer: Composer, changed4: Int ->
            FlowLayout(count, slot1, slot2, gap, horizontalSpacing, verticalSpacing, modifier, composer, updateChangedFlags(changed or 1), changed1)
        })
    }
}

// Places the items in rows, wrapping before an item that would exceed the max width,
// and returns the size taken by all rows.
fun measureFlowRows(
    densityScope: Density,
    itemCount: Int,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    placeables: List<Placeable>,
    constraints: Constraints,
    place: (Placeable, Int, Int) -> Unit
): IntSize {
    // Sizes are Ints: height feeds the row height, width the width, and each spacing is converted
    // with roundToPx() inside densityScope.
    var maxRowWidth = 0
    var currentRowWidth = 0
    var currentRowHeight = 0
    var y = 0

    // placeables needs at least itemCount entries.
    for (index in 0 until itemCount) {
        val placeable = placeables[index]
        // place runs before the width grows, so x is the sum of earlier widths and spacings in
        // this row. With widths 40 and 30 and a spacing of 8, the x values are 0 and 48.
        place(placeable, currentRowWidth, y)
        currentRowHeight = maxOf(currentRowHeight, placeable.height)
        currentRowWidth += placeable.width + with(densityScope) { horizontalSpacing.dp.roundToPx() }

        val isLast = index == itemCount - 1
        // Looks one item ahead: with constraints.maxWidth at 100, a row width of 88 and a next width
        // of 20, 108 is above 100 and the row wraps.
        val nextWidthExceedsConstraints =
            (index < itemCount - 1) && (currentRowWidth + placeables[index + 1].width > constraints.maxWidth)

        if (isLast || nextWidthExceedsConstraints) {
            // Removes the spacing added after the row's last item: 40+8+30+8 = 86 becomes 78.
            maxRowWidth = maxOf(maxRowWidth, currentRowWidth - with(densityScope) { horizontalSpacing.dp.roundToPx() })
            currentRowWidth = 0
            y += currentRowHeight + with(densityScope) { verticalSpacing.dp.roundToPx() }
            currentRowHeight = 0
        }
    }

    // y holds one vertical spacing after the last row, so it is subtracted before IntSize gets
    // the widest row and the height; with no items there is no row and y stays 0.
    return IntSize(maxRowWidth, if (itemCount > 0) y - with(densityScope) { verticalSpacing.dp.roundToPx() } else y)
}
