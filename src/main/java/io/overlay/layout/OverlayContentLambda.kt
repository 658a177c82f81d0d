/*
 * On each call, reads the content from contentState through OverlayState and passes it to Crossfade
 * together with OverlaySingletons.contentLambda() and the composer.
 */
package io.overlay.layout

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class OverlayContentLambda(
    private val contentState: MutableState<Function2<Composer, Int, Unit>>
) : (BoxScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        val content = OverlayState.content(contentState)
        Crossfade(content, null, null, null, OverlaySingletons.contentLambda(), composer, 24576, 14)
    }
}
