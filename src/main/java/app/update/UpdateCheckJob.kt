/*
 * Runs one manifest check and maps its result onto the view model's state, using the pendingForce
 * and pendingNotify flags set before launch, then clears those flags and checkJob however the
 * check ends.
 */
package app.update

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** The check UpdateViewModel launches: a suspend lambda over the view model and the state before the check. */
class UpdateCheckJob(
    private val task: UpdateViewModel,
    private val onCancel: UpdateState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            task.checker.fetchManifest(CurrentBuildInfo()).also { result ->
                when (result) {
                    is AvailableUpdate -> {
                        // The prompt is shown only for an available update, and only when the
                        // check asked to notify.
                        if (task.pendingNotify) task.promptVisible.value = true
                        task.state.value = UpdateAvailable(result.remote)
                    }

                    is UpToDateResult -> {
                        // Without pendingForce, both up-to-date and unavailable results fall back
                        // to IdleState silently.
                        task.state.value =
                            if (task.pendingForce) UpToDateState() else IdleState
                    }

                    is UnavailableUpdate -> {
                        task.state.value =
                            if (task.pendingForce) UpdateError(result.reason) else IdleState
                    }
                }
            }
        } catch (cause: CancellationException) {
            // The state from before the check is restored, and the exception is rethrown so
            // cancellation still completes.
            task.state.value = onCancel
            throw cause
        } finally {
            task.checkJob = null
            task.pendingForce = false
            task.pendingNotify = false
        }
    }
}
