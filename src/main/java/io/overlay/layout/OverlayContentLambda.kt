/*
 * On each call, reads the content from contentState through OverlayState and passes it to Z.a
 * together with OverlaySingletons.contentLambda() and the composer.
 */
package io.overlay.layout

import b.c.a.Z
import b.c.e.ay
import org.lwjgl.system.z

internal class OverlayContentLambda(
    private val contentState: ay<Function2<b.c.e.n, Int, Unit>>
) : (z, b.c.e.n, Int) -> Unit {

    override fun invoke(
        scope: z,
        composer: b.c.e.n,
        changed: Int
    ) {
        val content = OverlayState.content(contentState)
        Z.a(content, null, null, null, OverlaySingletons.contentLambda(), composer, 24576, 14)
    }
}
