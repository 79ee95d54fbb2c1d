// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope: I0 (awaitPointerEventScope) runs block in the scope that awaits this node's pointer events.
package w0

interface A_2 : X0.b_2 {
    suspend fun <R> I0(block: suspend y_2.() -> R): R
}
