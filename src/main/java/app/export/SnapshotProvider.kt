package app.export

import app.history.dao.HistoryDao
import app.lexicon.UserTermDao
import app.settings.ServiceStateSource
import kotlinx.coroutines.flow.first

/** Gathers the current settings, the user's terms and the history rows into one snapshot for an export. */
class SnapshotProvider(
    private val settingsStore: ServiceStateSource,
    private val userTermDao: UserTermDao,
    private val historyDao: HistoryDao,
) {
    suspend fun loadSnapshot(): ExportSnapshot =
        ExportSnapshot(settingsStore.loadState(), userTermDao.getAll(), historyDao.observeAll().first())
}
