package app.asr.install

/**
 * Returns whatever the step's coordinator produces from its install.
 */
suspend fun runInstallStep(step: LanveVelModelInstaller) = step.coordinator.install()

/** runInstallStep as the suspend lambda LanveVelModelInstaller hands to withContext (its last argument the completion the compiled caller passes). */
class RunInstallStepSuspend(
    private val step: LanveVelModelInstaller,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = runInstallStep(step)
}
