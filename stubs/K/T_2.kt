// Stand-in for the magnifier's LaunchedEffect block of androidx.compose.foundation.text.selection under its minified
// name: each new target position read from center moves the animatable there (animations jump under the stand-in).
package K

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class T_2(private val center: Any?, private val animatable: t.b_2, @Suppress("UNUSED_PARAMETER") completion: Any?) : C3.d_2 {
    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? {
        val body: suspend () -> Unit = {
            snapshotFlow { (center as State<Any?>).value }.collect { animatable.jumpTo(it) }
        }
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
