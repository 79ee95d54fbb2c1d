/*
 * Combines the stored service state with the fetched setup state into one ContextCheck, which
 * start navigation reads.
 */
package app.host

import app.settings.ServiceStateSource
import app.settings.SetupStateRepository

class SettingsSnapshotLoader(
    private val settingsSource: ServiceStateSource,
    private val historyDecision: SetupStateRepository,
) {
  suspend operator fun invoke(): ContextCheck {
      // The service state is loaded first; the setup fetch runs second, inside the constructor's
      // argument list.
      val state = settingsSource.loadState()
      val onboardingCompleted = state.onboardingCompleted
      val quickNoteEnabled = state.quickNoteEnabled
      return ContextCheck(
          onboardingCompleted = onboardingCompleted,
          state = historyDecision.fetchSetupState(),
          quickNoteEnabled = quickNoteEnabled,
      )
  }

}
