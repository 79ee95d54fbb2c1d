package app.quicknote2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The quick-note service's retries (its RETRY intent, RetryJob): each runs in [scope] once the
 * session has loaded ([loaded], the start-up restore done), organises the note again when the
 * settings allow it ([state], SettingsCheckJob), then takes the note's result notification down
 * ([store]) and lets the service stop when nothing else runs ([actions]). [activeRetries] counts
 * the retries running, which keep the service.
 */
class ScopedLoader(
    @JvmField val scope: CoroutineScope,
    @JvmField val loaded: Flow<Boolean>,
    @JvmField val state: suspend (String) -> Boolean,
    @JvmField val store: (String) -> Any?,
    @JvmField val actions: () -> Any?,
) {
    @JvmField var activeRetries: Int = 0
}
