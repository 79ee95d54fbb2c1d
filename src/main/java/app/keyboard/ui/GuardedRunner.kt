package app.keyboard.ui

import app.lexicon.UserTermDao
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/** Runs one provider refresh on the holder's dispatcher and hands on its result or failure. */
private class GuardedRunner(
    private val holder: UserTermDao,
    private val forwardCancel: Boolean,
) {
    suspend operator fun invoke() {
        val activity = holder.refreshState as VolatileFlags
        runCatching {
            withContext(holder.dispatcher as CoroutineDispatcher, ProviderRefreshContinuation(holder, null) as suspend CoroutineScope.() -> Any?)
        }
            .also {
                // ready (the in-progress mark that ensureSetup sets) is cleared on success, failure and
                // cancellation alike, before the cancellation check.
                activity.ready = false
                // If the caller was cancelled, neither handler runs.
                currentCoroutineContext().ensureActive()
                // A refresh that ends in CancellationException is dropped without reporting an
                // error.
                if (it.exceptionOrNull() is CancellationException) return
            }
            .onFailure { error ->
                (holder.errorHandler as ExtensionCallback).invoke(error)
            }
            .onSuccess {
                // cancelled (the loaded mark that stops beginInput's setup) is set only on success, before
                // the result is handed on.
                activity.cancelled = true
                (holder.resultHandler as KeyboardFlowTask).invoke(it, forwardCancel)
            }
    }
}

/**
 * The typing engine's setup as FullKeyboardDogfoodExtensionImpl.ensureSetup launches it: GuardedRunner over the
 * setup (UserTermDao kind 2), called as a compiled suspend lambda is (scope, continuation); the trailing
 * constructor argument is that lambda's completion, always null here.
 */
class RewriteMessageContinuation(private val setup: UserTermDao, private val force: Boolean, completion: Any?) : C3.d_2 {
    @Suppress("UNCHECKED_CAST")
    override fun k(p1: Any?, p2: Any?): Any? =
        (suspend { GuardedRunner(setup, force)() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}
