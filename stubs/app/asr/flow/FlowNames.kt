// Stand-ins for library types under the invented names app.asr.flow's lambdas use: AsrScope = kotlinx.coroutines'
// CoroutineScope, BooleanStateHolder = Compose's MutableState<Boolean>, ComposeHelpers.observeFlow = Compose's
// snapshotFlow (a flow of what the block reads, emitted again whenever a state it reads changes).
package app.asr.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

typealias AsrScope = CoroutineScope

typealias BooleanStateHolder = MutableState<Boolean>

object ComposeHelpers {
    fun <T> observeFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}
