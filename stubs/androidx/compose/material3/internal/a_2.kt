// Stand-in for material3's internal restartable(inputs, block) (used by the anchored drag): block runs on each new input, the run before it cancelled.
package androidx.compose.material3.internal

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

object a_2 {
    @JvmStatic
    suspend fun <I> a(inputs: () -> I, block: suspend (I) -> Unit) {
        snapshotFlow(inputs).collectLatest { coroutineScope { block(it) } }
    }
}
