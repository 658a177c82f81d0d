/*
 * The receiver interface that Slot extends; it declares nothing.
 */
package io.ui.slots.scope

interface LayoutScope
