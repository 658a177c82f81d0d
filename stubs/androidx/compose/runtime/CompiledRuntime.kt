/*
 * Bridge onto Compose for Desktop for the project's compiled-form calls: compiled code calls a
 * composable with the composer and changed mask as its last arguments, which Kotlin source can only
 * do through a function like these. Each hands the call on to the real composable.
 */
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package androidx.compose.runtime

/** Runs a composable block with [this] composer and returns its value. */
internal fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer, changed: Int) =
    composer.call { DisposableEffect(key1, effect) }

fun currentCompositeKeyHash(composer: Composer, changed: Int): Int = composer.call { currentCompositeKeyHash }
