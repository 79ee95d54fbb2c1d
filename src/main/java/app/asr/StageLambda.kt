/*
 * Bundles several unrelated suspend actions behind one callable: kind picks the branch of invoke,
 * and first and second are cast inside that branch, so each caller must pass the pair its branch
 * expects. The branches mark a pending ASR operation unknown, apply a tracked state update, check
 * the session role, run an ASR or chat call on Dispatchers.IO, pass a held string to a suspend
 * function, or run a Runner with its failure captured.
 */
package app.asr

import app.asr2.ChatCallBlock
import app.asr2.CloudCallBlock
import app.asr2.DefaultCallBlock
import app.asr2.LocalCallBlock
import app.settings.AsrTransport as CallKind
import app.settings.ResolvedAsrConfig as CallRequest
import app.settings.ResolvedLlmConfig as ChatRequest
import app.settings.ProcessingRoute as SessionRole
import app.ui2.AsrSettingsViewModel as CallViewModel
import app.session.LocalOnlyException
import app.session.SessionHost
import app.session.SessionRequest
import app.state.StateHandler
import app.state.StateInputs
import app.state.StateUpdate
import app.state.TrackedState
import app.runtime.ValueHolder
import app.work.FailedResult
import app.work.Runner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Only kind 0 reads step, as the index given to storeEntry, and the four-argument constructor
 * always sets it to 0.
 */
internal class StageLambda(private val kind: Int, private val step: Int, private val first: Any?, private val second: Any?) : suspend () -> Any? {
    /** As the Java callers build it: (first, second, completion, kind). */
    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, 0, first, second)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                currentCoroutineContext().ensureActive()
                // Replaces the referenced operation with a copy in OperationState.Unknown, and the
                // fourth field stays true if either replaySubmitted or replayRequested was already
                // set.
                val ref = first as Ref.ObjectRef<PendingAsrOperation>
                val entry = ref.element
                val updated = PendingAsrOperation.`copy$default`(entry, OperationState.Unknown, true, false, entry.replaySubmitted || entry.replayRequested, false, 0)
                (second as AsrChunker).storeEntry(ref, step, updated)
                Unit
            }
            1 -> {
                val state = first as TrackedState
                androidx.compose.material3.internal.a_2.a(StateInputs(state, 0), StateUpdate(second as StateHandler, state))
                Unit
            }
            2 -> {
                // With skipRoleCheck set, only cancellation is checked; otherwise a LocalOnly role
                // aborts with LocalOnlyException before the cancellation check.
                if ((first as SessionRequest).skipRoleCheck) {
                    currentCoroutineContext().ensureActive()
                    Unit
                } else {
                    val role = (second as SessionHost).roleResolver.resolve()
                    if (role == SessionRole.LocalOnly) throw LocalOnlyException()
                    currentCoroutineContext().ensureActive()
                    Unit
                }
            }
            3 -> {
                val request = first as CallRequest
                val repository = (second as CallViewModel).resourceCache
                // The chosen block's result is what invoke returns; CloudCallBlock takes modelName
                // before endpoint, while the other two take endpoint before modelName.
                when (request.mode) {
                    CallKind.DashScopeFunAsrFlash -> withContext(
                        Dispatchers.IO,
                        CloudCallBlock(repository, request.apiKey, request.modelName, request.endpoint)
                    )
                    CallKind.VolcengineBigAsrFlash -> withContext(
                        Dispatchers.IO,
                        LocalCallBlock(repository, request.apiKey, request.endpoint, request.modelName)
                    )
                    else -> withContext(
                        Dispatchers.IO,
                        DefaultCallBlock(repository, request.apiKey, request.endpoint, request.modelName)
                    )
                }
            }
            4 -> {
                val repository = (first as CallViewModel).resourceCache
                val request = second as ChatRequest
                withContext(Dispatchers.IO, ChatCallBlock(repository, request.apiKey, request.endpoint, request.modelName))
            }
            // The held value must be a String, and the function's result becomes the result of
            // invoke.
            5 -> (first as suspend (String) -> Any?).invoke((second as ValueHolder<*>).value as String)
            else -> {
                val runner = second as Runner
                // Any Throwable from execute becomes a FailedResult tagged with the runner's
                // current code, so this branch returns a pair whose second element is true instead
                // of throwing.
                val result = try {
                    runner.execute(true)
                } catch (e: Throwable) {
                    FailedResult(runner.codeSource().currentCode(), e)
                }
                result to true
            }
        }
    }
}
