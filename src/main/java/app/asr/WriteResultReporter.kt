/*
 * Runs the request through a transaction on the history DAO's database, then emits one outcome
 * report on the event bus: success, cancelled or failure. The shared flag lets through only the
 * first report, from whichever call or path reaches it first.
 */
package app.asr

import app.history.dao.ConfigEntry
import app.history.dao.TransactionCallable
import app.ime.ui.SettingsComposables
import app.voiceinput.VoiceInputUtils
import com.prirofen.android.data.history.VImeDatabase_Impl
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

// Writes the request in a transaction and reports the outcome at most once.
internal suspend fun writeResultReporter(store: VoiceSessionController, request: ConfigEntry, reported: AtomicBoolean) {
  try {
    val dao = store.modelRepository.historyDao
    VoiceInputUtils.withTransaction(dao.source as VImeDatabase_Impl, TransactionCallable(dao, 0, request))
    if (reported.compareAndSet(false, true)) {
      store.eventBus.emit(SettingsComposables.buildErrorReport(request, "success", "", ""))
    }
  } catch (e: CancellationException) {
    // Cancellation is reported and then rethrown, so the coroutine still ends. Other failures are
    // reported and then swallowed.
    if (reported.compareAndSet(false, true)) {
      store.eventBus.emit(SettingsComposables.buildErrorReport(request, "cancelled", "write_scope_cancelled", e::class.java.simpleName))
    }
    throw e
  } catch (e: Throwable) {
    if (reported.compareAndSet(false, true)) {
      store.eventBus.emit(SettingsComposables.buildErrorReport(request, "failure", "repository_exception", e::class.java.simpleName))
    }
  }
}
