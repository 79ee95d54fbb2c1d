// Stand-in for the block that SeekableTransitionState.animateTo runs in its coroutineScope (compose-animation-core,
// minified): the seekable state and the transition's target jump to the target state; no animation runs here, so the
// spec is not read.
package t

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class T_2(
    private val targetState: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") animationSpec: A_2?,
    private val state: a0_2,
    private val transition: r0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.current = targetState
        transition.d.value = targetState
    }
}
