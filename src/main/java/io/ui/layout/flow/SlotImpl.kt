/*
 * Gives Slot a concrete class whose constructor is visible only inside this module.
 */
package io.ui.layout.flow

class SlotImpl internal constructor() : Slot
