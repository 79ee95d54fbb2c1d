// Stand-in for DragGestureNode's startListeningForEvents block (androidx.compose.foundation.gestures, minified O_2):
// takes each drag event from the node's channel while it is open; when it ends the node listens no more.
package w

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class O_2(private val node: P_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            try {
                val channel = node.w_3
                if (channel != null) {
                    for (event in channel) {
                        node.lastEvent = event
                    }
                }
            } finally {
                node.y = false
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
