// Stand-in for awaitEachGesture's pointer-scope block (androidx.compose.foundation.gestures, minified a0_2): while the caller's
// coroutine is active, runs block for one gesture, then consumes events until no pointer is pressed before the next gesture.
package w

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

class a0_2(
    private val context: CoroutineContext,
    private val block: suspend w0.y_2.() -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (w0.y_2) -> Unit {
    override suspend fun invoke(scope: w0.y_2) {
        while (context.isActive) {
            scope.block()
            var changes: List<w0.p_2> = scope.h.v.a
            while (changes.any { it.d }) {
                changes = scope.a(w0.h_2.Final).a
            }
        }
    }
}
