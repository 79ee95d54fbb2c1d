// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope: awaitPointerEvent (a) suspends until the next pointer event; no pointer events arrive under the stand-in.
package w0

interface y_2 : X0.b_2 {
    suspend fun a(pass: h_2): g_2
}
