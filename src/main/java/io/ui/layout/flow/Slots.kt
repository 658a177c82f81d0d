/*
 * One shared Slot instance, which FlowLayout passes to every slot1 and slot2 call.
 */
package io.ui.layout.flow

val slot: Slot = SlotImpl()
