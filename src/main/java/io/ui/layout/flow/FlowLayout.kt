/*
 * Composes an outer node measured by a remembered SlotLayoutPolicy, with count child items that
 * measureFlowRows wraps into rows. Each item holds two boxes, filled by slot1 and slot2, with
 * b_2.a given gap between them. First, changed and changed1 are folded into changed3, and omitted
 * arguments are filled from FlowLambdas, AppTheme spacing and O.b. Then FlowLayout either skips or
 * emits the whole tree. Inside the emitting branch, every composer2.a(key) is closed by a later
 * g() and every m() by an o(), in reverse order, so adding or removing one unbalances the rest.
 */
package io.ui.layout.flow

import b.c.a.c
import b.c.b.c.E
import b.c.b.c.b_2
import b.c.b.c.ce
import b.c.b.c.cf
import b.c.b.c.cg
import b.c.b.c.ci
import b.c.b.c.g
import b.c.e.aQ
import b.c.e.br
import b.c.e.cb
import b.c.e.n
import b.c.f.O
import b.c.f.c_2
import b.c.f.i.S
import b.c.f.i.aS
import b.c.f.i.an
import b.c.f.k.p
import b.c.f.s.a
import b.c.f.s.d
import b.c.f.s.t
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
    slot1: Function4<Slot, Int, n, Int, Unit>,
    slot2: Function4<Slot, Int, n, Int, Unit>,
    gap: Float,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    modifier: O,
    composer: n,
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
    var composer2: n = composer.b(957737116)
    // For count, a changed1 bit forces 6; otherwise, when changed has no count bits,
    // composer2.c(count) adds 4 if true or 2 if false.
    var changed2 = changed

    when {
        (changed1 and 1) != 0 -> changed2 = changed2 or 6
        (changed and 14) == 0 -> changed2 = changed2 or (if (composer2.c(count)) 4 else 2)
    }
    if ((changed1 and 2) != 0) {
        changed2 = changed2 or 48
    } else if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.c(slot1)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        changed2 = changed2 or 384
    } else if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.c(slot2)) 256 else 128)
    }
    // The test is inverted here: a changed1 mark or a false composer2.a(gap) gives 1024, and only
    // a true result gives 2048; the spacings follow the same pattern one and two groups higher.
    if ((changed and 7168) == 0) {
        changed2 = changed2 or (if (((changed1 and 8) != 0) || !composer2.a(gap)) 1024 else 2048)
    }
    if ((changed and 57344) == 0) {
        changed2 = changed2 or (if (((changed1 and 16) != 0) || !composer2.a(horizontalSpacing)) 8192 else 16384)
    }
    if ((changed and 458752) == 0) {
        changed2 = changed2 or (if (((changed1 and 32) != 0) || !composer2.a(verticalSpacing)) 65536 else 131072)
    }
    // 1572864 is 524288 plus 1048576, so an omitted modifier sets both bits of its group.
    if ((changed1 and 64) != 0) {
        changed2 = changed2 or 1572864
    } else if ((changed and 3670016) == 0) {
        changed2 = changed2 or (if (composer2.b(modifier)) 1048576 else 524288)
    }
    var changed3 = changed2
    // Skip only when no parameter changed and the composer allows skipping
    if ((changed3 and 2995931) != 599186 || !composer2.c()) {
        composer2.i()
        // With bit 1 of changed set and composer2.d() false, the passed arguments are kept; only
        // the groups of changed1-marked spacings are cleared.
        if ((changed and 1) != 0 && !composer2.d()) {
            composer2.l()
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
                modifier = O.b
            }
        }
        composer2.j()

        val modifier1 = c.a(modifier)

        composer2.a(1041273612)

        // The policy is rebuilt when the count or either spacing changed
        val invalid = ((changed3 and 14) == 4) or
            ((((changed3 and 57344) xor 24576) > 16384 && composer2.a(horizontalSpacing)) || (changed3 and 24576) == 16384) or
            ((((changed3 and 458752) xor 196608) > 131072 && composer2.a(verticalSpacing)) || (changed3 and 196608) == 131072)

        // invalid holds if count's group is exactly 4. For a spacing, group 16384 counts directly;
        // group 0 or 32768 gives 24576 or 57344 after xor, above 16384, so composer2.a is asked;
        // 8192 gives 16384 and counts as unchanged. gap is not part of the test because the policy
        // does not hold it. A new policy is built and passed to composer2.a when invalid is true
        // or the value is identical to n.a.a().
        val layoutPolicy = composer2.s().let { rememberedValue ->
            if (invalid || rememberedValue === n.a.a()) {
                val rememberedValue = SlotLayoutPolicy(count, horizontalSpacing, verticalSpacing)
                composer2.a(rememberedValue)
                rememberedValue
            } else {
                rememberedValue
            }
        } as an

        composer2.g()

        composer2.a(-1323940314)

        // All four nodes repeat one sequence: read the key hash and local map, check composer2.a()
        // against b.c.e.c, call m(), then a(ref) or n() depending on composer2.b(), and write the
        // policy and map through cb.a.
        val currentCompositeKeyHash = c.e(composer2, 0)
        val currentCompositionLocalMap = composer2.t()
        val ref = p.a()
        val modifier2 = S.a(modifier1)

        if (composer2.a() !is b.c.e.c) {
            c.b()
        }

        composer2.m()

        if (composer2.b()) {
            composer2.a(ref)
        } else {
            composer2.n()
        }

        cb.a(composer2, layoutPolicy, p.f())
        cb.a(composer2, currentCompositionLocalMap, p.e())

        val setCompositeKeyHash = p.i()

        // The hash is written only when composer2.b() is true or composer2.s() differs from it.
        if (composer2.b() || composer2.s() != currentCompositeKeyHash) {
            composer2.a(currentCompositeKeyHash as Any)
            composer2.a(currentCompositeKeyHash, setCompositeKeyHash)
        }

        modifier2(br.a(composer2), composer2, 0)

        composer2.a(2058660585)

        composer2.a(-487405777)
        // Each index becomes one child of the outer node, which gives SlotLayoutPolicy its count
        // children.
        for (index in 0.until(count)) {
            composer2.a(693286680)

            val rowPolicy = ce.a(
                g.a(),
                c_2.j(),
                composer2,
                0
            )

            composer2.a(-1323940314)
            val currentCompositeKeyHash2 = c.e(composer2, 0)
            val currentCompositionLocalMap2 = composer2.t()
            val ref2 = p.a()
            val modifier4 = S.a(O.b)

            if (composer2.a() !is b.c.e.c) {
                c.b()
            }

            composer2.m()

            if (composer2.b()) {
                composer2.a(ref2)
            } else {
                composer2.n()
            }

            cb.a(composer2, rowPolicy, p.f())
            cb.a(composer2, currentCompositionLocalMap2, p.e())

            val setCompositeKeyHash2 = p.i()

            if (composer2.b() || composer2.s() != currentCompositeKeyHash2) {
                composer2.a(currentCompositeKeyHash2 as Any)
                composer2.a(currentCompositeKeyHash2, setCompositeKeyHash2)
            }

            modifier4(br.a(composer2), composer2, 0)

            composer2.a(2058660585)

            val rowScope: cf = cg.a
            val boxModifier = rowScope.a(O.b, c_2.k())

            composer2.a(733328855)
            val boxPolicy = E.a(c_2.a(), false, composer2, 0)

            composer2.a(-1323940314)
            val currentCompositeKeyHash3 = c.e(composer2, 0)
            val currentCompositionLocalMap3 = composer2.t()
            val ref3 = p.a()
            val modifier5 = S.a(boxModifier)

            if (composer2.a() !is b.c.e.c) {
                c.b()
            }

            composer2.m()

            if (composer2.b()) {
                composer2.a(ref3)
            } else {
                composer2.n()
            }

            cb.a(composer2, boxPolicy, p.f())
            cb.a(composer2, currentCompositionLocalMap3, p.e())

            val setCompositeKeyHash3 = p.i()

            if (composer2.b() || composer2.s() != currentCompositeKeyHash3) {
                composer2.a(currentCompositeKeyHash3 as Any)
                composer2.a(currentCompositeKeyHash3, setCompositeKeyHash3)
            }

            modifier5(br.a(composer2), composer2, 0)

            composer2.a(2058660585)

            // slot1's group at 112 shifted left by 3 and masked with 896 lands in the callee's 896
            // group. For example, 16 becomes 128, which passes Lambda1's check of changed and 641
            // equal to 128.
            slot1(slot, index, composer2, 896 and (changed3 shl 3))

            // Closes the first box in reverse order: the 2058660585 group, m(), the -1323940314
            // group, then the 733328855 group.
            composer2.g()
            composer2.o()
            composer2.g()
            composer2.g()

            // gap is used only here, between the two boxes; the layout policy never sees it.
            b_2.a(ci.c(O.b, gap), composer2, 0)

            val boxModifier2 = rowScope.a(O.b, c_2.k())

            composer2.a(733328855)
            val boxPolicy2 = E.a(c_2.a(), false, composer2, 0)

            composer2.a(-1323940314)

            val currentCompositeKeyHash4 = c.e(composer2, 0)
            val currentCompositionLocalMap4 = composer2.t()
            val ref4 = p.a()
            val modifier6 = S.a(boxModifier2)

            if (composer2.a() !is b.c.e.c) {
                c.b()
            }

            composer2.m()

            if (composer2.b()) {
                composer2.a(ref4)
            } else {
                composer2.n()
            }

            cb.a(composer2, boxPolicy2, p.f())
            cb.a(composer2, currentCompositionLocalMap4, p.e())

            val setCompositeKeyHash4 = p.i()

            if (composer2.b() || composer2.s() != currentCompositeKeyHash4) {
                composer2.a(currentCompositeKeyHash4 as Any)
                composer2.a(currentCompositeKeyHash4, setCompositeKeyHash4)
            }

            modifier6(br.a(composer2), composer2, 0)

            composer2.a(2058660585)

            // slot2's own group already sits at 896, so it is masked without a shift.
            slot2(slot, index, composer2, 896 and changed3)

            composer2.g()
            composer2.o()
            composer2.g()
            composer2.g()
            // These four calls close the item node opened at the top of the loop body.
            composer2.g()
            composer2.o()
            composer2.g()
            composer2.g()
        }

        // Closes the loop group, the outer 2058660585 group, the outer m() and the -1323940314
        // group.
        composer2.g()
        composer2.g()

        composer2.o()
        composer2.g()
    } else {
        // Runs only when the skip test passed, and emits no nodes.
        composer2.l()
    }
    // When composer2.k() returns non-null, the lambda reruns FlowLayout with the current vars and
    // changed with bit 1 set, passed through aQ.a. The rerun therefore keeps those values unless
    // composer2.d() is true.
    val scopeUpdate2 = composer2.k()
    if (scopeUpdate2 != null) {
        scopeUpdate2.a({ composer: n, changed4: Int ->
            FlowLayout(count, slot1, slot2, gap, horizontalSpacing, verticalSpacing, modifier, composer, aQ.a(changed or 1), changed1)
        })
    }
}

// Places the items in rows, wrapping before an item that would exceed the max width,
// and returns the size taken by all rows.
fun measureFlowRows(
    densityScope: d,
    maxColumns: Int,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    placeables: List<aS>,
    constraints: Long,
    place: (aS, Int, Int) -> Unit
): Long {
    // Sizes are Ints: q_() feeds the row height, p_() the width, and each spacing is converted
    // with a() inside densityScope.
    var maxRowWidth = 0
    var currentRowWidth = 0
    var currentRowHeight = 0
    var y = 0

    // maxColumns is the item count, not a per-row limit; placeables[index] needs at least that
    // many entries.
    for (index in 0 until maxColumns) {
        val placeable = placeables[index]
        // place runs before the width grows, so x is the sum of earlier widths and spacings in
        // this row. With widths 40 and 30 and a spacing of 8, the x values are 0 and 48.
        place(placeable, currentRowWidth, y)
        currentRowHeight = maxOf(currentRowHeight, placeable.q_())
        currentRowWidth += placeable.p_() + with(densityScope) { horizontalSpacing.a() }

        val isLast = index == maxColumns - 1
        // Looks one item ahead: with a.b(constraints) at 100, a row width of 88 and a next width
        // of 20, 108 is above 100 and the row wraps.
        val nextWidthExceedsConstraints =
            (index < maxColumns - 1) && (currentRowWidth + placeables[index + 1].p_() > a.b(
                constraints
            ))

        if (isLast || nextWidthExceedsConstraints) {
            // Removes the spacing added after the row's last item: 40+8+30+8 = 86 becomes 78.
            maxRowWidth = maxOf(maxRowWidth, currentRowWidth - with(densityScope) { horizontalSpacing.a() })
            currentRowWidth = 0
            y += currentRowHeight + with(densityScope) { verticalSpacing.a() }
            currentRowHeight = 0
        }
    }

    // y holds one vertical spacing after the last row, so it is subtracted before t.a gets the
    // widest row and the height; with no items there is no row and y stays 0.
    return t.a(maxRowWidth, if (maxColumns > 0) y - with(densityScope) { verticalSpacing.a() } else y)
}
