/*
 * Adapter of the short effect-scope name onto Compose for Desktop.
 */
package b.c.b

typealias bO = androidx.compose.runtime.DisposableEffectScope
