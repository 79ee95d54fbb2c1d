/*
 * Under the session mutex, stores the callbacks as listener and asks them to suggest from the
 * applied text change.
 */
package app.keyboard.ui

import app.ime.EngineCallbacks
import app.ime.TypingSuggestionRequest
import kotlinx.coroutines.sync.withLock

private suspend fun InputSession.finalizeSuggest(callbacks: EngineCallbacks, request: TypingSuggestionRequest) =
    mutex.withLock {
        listener = callbacks
        callbacks.suggest(request.applyTextChange())
    }
