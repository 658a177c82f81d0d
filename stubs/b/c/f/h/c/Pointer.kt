/*
 * Adapter of the short pointer-input names onto Compose for Desktop: S installs a pointerInput
 * handler, M and a stand for its scopes, l, D and q for an event, a change and the event types.
 */
package b.c.f.h.c

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import b.c.f.O

object S {
    fun a(modifier: O, key: Any?, block: suspend M.() -> Unit): O =
        O.of(modifier.toModifier().pointerInput(key) { block(M(this)) })
}

class M(private val scope: PointerInputScope) {
    suspend fun <R> a(block: suspend b.c.f.h.c.a.() -> R): R {
        // A plain parameter, not a receiver, so the restricted scope lets the block run.
        val run: suspend (AwaitPointerEventScope) -> R = { eventScope -> block(b.c.f.h.c.a(eventScope)) }
        return scope.awaitPointerEventScope(run)
    }
}

class a(private val scope: AwaitPointerEventScope) {
    suspend fun a(): l = l(next(scope))

    private companion object {
        val await: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent() }

        // The same block typed without the restricted receiver, so the wrapper may call it.
        val next: suspend (AwaitPointerEventScope) -> PointerEvent = await
    }
}

class l(private val event: PointerEvent) {
    fun a(): List<D> = event.changes.map(::D)
    fun e(): PointerEventType = event.type
}

class D(private val change: PointerInputChange) {
    fun c(): b.c.f.e.c = b.c.f.e.c(change.position)
}

object q {
    fun f(): PointerEventType = PointerEventType.Enter
    fun g(): PointerEventType = PointerEventType.Exit
}
