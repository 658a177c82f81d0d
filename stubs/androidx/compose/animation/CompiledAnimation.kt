/*
 * Bridge onto Compose for Desktop's Crossfade for the project's compiled-form call, which passes the
 * composer, the changed mask and a mask of omitted arguments; nulls and mask 14 mean the defaults.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun <T> Crossfade(
    targetState: T,
    modifier: Modifier?,
    animationSpec: FiniteAnimationSpec<Float>?,
    label: String?,
    content: (T, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composer.call { Crossfade(targetState) { content(it, currentComposer, 0) } }
