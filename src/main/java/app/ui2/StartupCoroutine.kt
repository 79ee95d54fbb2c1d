package app.ui2

import app.settings.settingsChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines [source] with the settings flow and hands every combined value to [receiver].
 */
internal suspend fun startupCoroutine(source: Flow<Any?>, receiver: StartupStateReceiver) {
    // combine emits once both flows have emitted, then on every change of either.
    combine(source, settingsChanges) { value, settings -> value to settings }
        .collect { receiver.receive(it) }
}
