package app.asr.install

/**
 * Returns whatever the step's coordinator produces from ensureInstalled.
 */
suspend fun runInstallStep(step: LanveVelModelInstaller) = step.coordinator.ensureInstalled()
