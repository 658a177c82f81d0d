/*
 * Declares Slot, the receiver passed to FlowLayout's slot contents; it adds nothing to
 * LayoutScope.
 */
package io.ui.layout.flow

import io.ui.slots.scope.LayoutScope

interface Slot : LayoutScope
