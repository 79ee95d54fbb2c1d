/*
 * Waits for the request's extension warmup, then holds the cacheStore lock while it attaches the
 * engine as listener and returns the engine's suggestions for the prepared request, unlocking even
 * when this throws.
 */
package app.keyboard.ui

import app.ime.TypingSuggestionRequest
import ime.session.LibimeEngine
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun prefetchCoroutine(
    cache: InputSession,
    request2: TypingSuggestionRequest,
    callback: LibimeEngine,
): Any? {
    cache.awaitExtensionWarmup(request2)
    val mutex = cache.cacheStore
    mutex.lock(null)
    try {
        coroutineContext.ensureActive()
        cache.attachListener(callback)
        return callback.suggest(cache.prepareRequest(request2))
    } finally {
        mutex.unlock(null)
    }
}
