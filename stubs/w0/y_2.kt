// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope: awaitPointerEvent (a) suspends until the next pointer event; no pointer events arrive under the stand-in.
package w0

interface y_2 : X0.b_2 {
    suspend fun a(pass: h_2): g_2

    /** The pointer input node the scope belongs to; its v is the latest pointer event. */
    val h: PointerInputNode
}

/** SuspendingPointerInputModifierNodeImpl as its scopes read it: v, the latest pointer event (currentEvent). */
interface PointerInputNode {
    val v: g_2
}
