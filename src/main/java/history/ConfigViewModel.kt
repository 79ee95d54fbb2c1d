package history

import androidx.lifecycle.b0_2
import androidx.lifecycle.viewModelScope
import app.history.dao.ConfigEntry
import app.history.dao.DaoHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The history screen's view model (the component builds it as HistoryViewModel from the history
 * repository): the stored rows, newest first, re-read after every write; delete one session and
 * clear them all.
 */
class ConfigViewModel(historyRepository: DaoHolder) : b0_2() {
    private val dao = historyRepository.historyDao

    @JvmField
    val entries: StateFlow<List<ConfigEntry>> =
        dao.observeAll().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /** Deletes the session with its local preview and terminal rows. */
    suspend fun delete(sessionId: String) {
        dao.deleteByKey(sessionId)
    }

    fun clearAll() {
        viewModelScope.launch { dao.clear() }
    }
}
