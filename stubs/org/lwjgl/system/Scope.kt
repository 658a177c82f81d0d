/*
 * Adapter of the short scope name onto Compose for Desktop: z is the scope of the box that holds
 * the overlay.
 */
package org.lwjgl.system

typealias z = androidx.compose.foundation.layout.BoxScope
