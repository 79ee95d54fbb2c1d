package app.ui2

import app.asr2.SpeechConnectivityResult
import app.setup.ProviderSetupSession
import java.util.concurrent.CancellationException

/**
 * Runs the connectivity check for [role] and records the result on [session].
 *
 * The result is only written while [runner] is still the runner registered for that role.
 */
internal suspend fun consentCheckCoroutine(
    check: suspend () -> Any?,
    session: ProviderSetupSession,
    role: ProperNounSource,
    runner: ConsentCheckRunner,
) {
    val ok = try {
        check() is SpeechConnectivityResult.Available
    }
    // preserve structured concurrency: if this coroutine was cancelled, rethrow.
    catch (e: CancellationException) {
        throw e
    }
    // non-cancellation exceptions count as a failed check.
    catch (_: Throwable) {
        false
    }
    // Locking on session makes the ownership check and the write one step, so a stale result
    // cannot overwrite a newer runner's state.
    synchronized(session) {
        if (session.cache[role] !== runner) return@synchronized  // the runner is no longer the current one for this role
        runner.finishedAtMillis = session.clock()
        // Clearing job marks this runner as finished; finishedAtMillis records when.
        runner.job = null
        session.updateState(
            role, if (ok) EntryState(EntryStatus.Normal, "")
            else EntryState(EntryStatus.Unreachable, "自动检测未通过，请检查网络或服务配置")
        )
    }
}
