// Stand-ins for library types under the invented names app.asr.flow's lambdas use: AsrScope = kotlinx.coroutines'
// CoroutineScope, BooleanStateHolder = Compose's MutableState<Boolean>, ComposeHelpers.observeFlow = Compose's
// snapshotFlow (a flow of what the block reads, emitted again whenever a state it reads changes); FlowHost = Compose's
// PointerInputScope, Stage = PointerEventPass, launchLoop = awaitPointerEventScope (the block gets the scope as its
// argument), snapshot = awaitPointerEvent, CoroutineHelpers.awaitResult = waitForUpOrCancellation.
package app.asr.flow

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

typealias AsrScope = CoroutineScope

typealias BooleanStateHolder = MutableState<Boolean>

typealias FlowHost = PointerInputScope

typealias Stage = PointerEventPass

object ComposeHelpers {
    fun <T> observeFlow(block: () -> T): Flow<T> = snapshotFlow(block)
}

object CoroutineHelpers {
    suspend fun awaitResult(scope: AwaitPointerEventScope, pass: Stage): PointerInputChange? =
        scope.waitForUpOrCancellation(pass)
}

suspend fun <R> FlowHost.launchLoop(block: suspend (AwaitPointerEventScope) -> R): R =
    awaitPointerEventScope { block(this) }

suspend fun AwaitPointerEventScope.snapshot(pass: Stage): PointerEvent = awaitPointerEvent(pass)
