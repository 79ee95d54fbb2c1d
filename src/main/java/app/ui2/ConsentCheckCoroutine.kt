package app.ui2

import app.asr2.Empty
import app.asr2.Outcome
import app.history.dao.LayoutSession
import java.util.concurrent.CancellationException

/**
 * Runs the connectivity check for [role] and records the result on [session].
 *
 * The result is only written while [runner] is still the runner registered for that role.
 */
internal suspend fun consentCheckCoroutine(
    check: suspend () -> Any?,
    session: LayoutSession,
    role: ProperNounSource,
    runner: SessionHolder,
) {
    val ok = try {
        // The provider answered: with a body, or with nothing (a silent probe it only complained about).
        check().let { it is Outcome.Success || it === Empty.INSTANCE }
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
        if ((session.store as Map<*, *>)[role] !== runner) return@synchronized  // the runner is no longer the current one for this role
        runner.lastUpdated = ((session.items as C3.a_2).b() as Number).toLong()
        // Clearing job marks this runner as finished; finishedAtMillis records when.
        runner.job = null
        session.updateState(
            role, if (ok) ServiceProbeRoleUiState(ServiceStatus.Normal, "")
            else ServiceProbeRoleUiState(ServiceStatus.Unreachable, "自动检测未通过，请检查网络或服务配置")
        )
    }
}

/** consentCheckCoroutine as the detection job LayoutSession.refreshDetection launches (lazily, as the holder's job). */
class ConsentCheckCoroutine(
    private val check: suspend () -> Any?,
    private val session: LayoutSession,
    private val role: ProperNounSource,
    private val runner: SessionHolder,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = consentCheckCoroutine(check, session, role, runner)
}
