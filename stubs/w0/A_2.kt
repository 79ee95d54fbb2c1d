// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl, which is also the
// PointerInputScope (R8 keeps one class): built with its keys and handler; G/W (onPointerEvent/onCancelPointerInput)
// keep the latest event; I0 (awaitPointerEventScope) waits for pointer events, which the stand-in never delivers
// (no device), until cancelled.
package w0

import kotlinx.coroutines.awaitCancellation

open class A_2(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val keys: Array<Any?>?,
    @JvmField val handler: Any?,
) : X0.b_2, C0.q0_2 {
    @JvmField var lastEvent: g_2? = null

    override fun c(): Float = android.content.res.Resources.getSystem().displayMetrics.density

    override fun u(): Float = android.content.res.Resources.getSystem().configuration.fontScale

    override fun G(event: g_2, pass: h_2, bounds: Long) {
        lastEvent = event
    }

    override fun W() {
        lastEvent = null
    }

    open suspend fun <R> I0(block: suspend y_2.() -> R): R = awaitCancellation()
}
