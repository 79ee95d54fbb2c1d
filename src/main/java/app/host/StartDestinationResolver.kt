/*
 * Picks the launch screen and passes its route to the navigator. A settings snapshot is loaded on
 * the IO dispatcher, and navigation happens only if the scope is still active and the readiness
 * gate passes. A pending base-URL setup always leads to onboarding.
 */
package app.host

import app.keyboard.ui.ActivityReadinessCheck
import app.settings.GetBaseUrlContinuation
import app.settings.ServiceStateSource
import app.settings.SetupStateRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class StartDestinationResolver(
    private val gate: ActivityReadinessCheck,
    private val settingsSource: ServiceStateSource,
    private val historyDecision: SetupStateRepository,
    private val route: String?,
    private val navigator: NavigationCallback,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
      // Cancellation is rethrown; any other failure falls back to the default state below.
      val result =
          try {
              Result.success(
                  withContext(Dispatchers.IO) {
                      SettingsSnapshotLoader(settingsSource, historyDecision)()
                  }
              )
          } catch (e: CancellationException) {
              throw e
          } catch (e: Throwable) {
              Result.failure(e)
          }
      scope.coroutineContext.ensureActive()
      // Only a gate result of exactly true goes on; false or null skips navigation entirely.
      if (gate.invoke() != true) return
      // A failed load counts as setup still pending, which the check below turns into onboarding.
      val ctx = result.getOrElse { ContextCheck(onboardingCompleted = false, state = GetBaseUrlContinuation, quickNoteEnabled = false) }
      val target =
          if (ctx.state == GetBaseUrlContinuation) {
              "onboarding"
          } else {
              val routeTarget =
                  when (route) {
                      "settings" -> "settings"
                      "settings/services" -> "settings/services"
                      "history" -> "history"
                      "quicknote" -> if (ctx.quickNoteEnabled) "quicknote" else null
                      else -> null
                  }
              // Example: a null route with onboarding completed gives settings; if onboarding is
              // not completed it gives onboarding.
              routeTarget ?: if (ctx.onboardingCompleted) "settings" else "onboarding"
          }
      navigator(target)
  }

}
