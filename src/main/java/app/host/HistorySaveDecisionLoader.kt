package app.host

import com.prirofen.android.VImeApplication

class HistorySaveDecisionLoader(private val application: VImeApplication) {
  suspend operator fun invoke() {
    // There is no dispatcher switch, so this runs on the caller's context.
    application.historySaveDecisionRepository.resolveMigrationState()
  }
}
