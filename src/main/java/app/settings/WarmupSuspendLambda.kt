package app.settings

import androidx.datastore.preferences.core.edit
import app.asr.SettingsStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs an edit of the settings DataStore through [store] when collection starts.
 */
class WarmupSuspendLambda(private val store: SettingsStore) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Nothing is emitted to the collector, and the edit is the only effect.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        store.dataStore.edit { prefs -> store.warmUp(prefs) }
    }
}
