/*
 * Takes the cacheStore lock after the request's extension warmup and returns the engine's
 * suggestions for the prepared request, releasing the lock in finally.
 */
package app.keyboard.ui

import app.ime.TypingSuggestionRequest
import ime.session.LibimeEngine
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun syncCoroutine(
    cache: InputSession,
    request2: TypingSuggestionRequest,
    callback: LibimeEngine,
): Any? {
    cache.awaitExtensionWarmup(request2)
    val mutex = cache.cacheStore
    mutex.lock(null)
    return try {
        // If the coroutine has been cancelled by the time the lock is held, this throws before the
        // engine is touched, and finally still unlocks.
        coroutineContext.ensureActive()
        cache.attachListener(callback)
        callback.suggest(cache.prepareRequest(request2))
    } finally {
        mutex.unlock(null)
    }
}
