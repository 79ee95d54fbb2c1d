/*
 * Waits for the application's setup state fetch as a suspendable step; the fetched state itself is
 * not kept.
 */
package app.host

import com.prirofen.android.VImeApplication
import kotlinx.coroutines.CoroutineScope

class HistorySaveDecisionLoader(private val application: VImeApplication) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    application.setupStateRepository.fetchSetupState()
  }
}
