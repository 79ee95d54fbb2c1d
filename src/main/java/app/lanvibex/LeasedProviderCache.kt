/*
 * Keeps speech sessions keyed by model id in a small cache, evicting idle ones when full, and
 * hands out leases on them. A lease is taken under the map lock by bumping the session's pending
 * count, then opened. Sessions report back through evictProvider. Per-session work runs under each
 * entry's mutex.
 */
package app.lanvibex

import app.asr.PipelineFunctionDispatcher
import app.asr2.ChatTransport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock

internal class LeasedProviderCache(
    private val engine: LanveVelModelVerifier
) {
    private val maxLeases = 2
    private val dispatcher = PipelineFunctionDispatcher(6)
    private val providerFactory: ((LanveVelModel) -> ChatTransport?)? = null
    @JvmField internal val providers = StringKeyedMap(2, 0.75f, true)

    suspend fun acquireLease(model: LanveVelModel, sessionId: String): AsrLease {
        // The count is raised inside the same lock as the lookup, so the eviction loop, which only
        // drops entries with zero pending, cannot remove this entry before openSession.
        val entry = synchronized(providers) {
            check(maxLeases > 0) { "Leases require the shared provider cache" }
            (getOrCreateProvider(model) as SpeechSession).apply {
                pendingCount.incrementAndGet()
            }
        }
        return try {
            entry.openSession(sessionId)
        } catch (throwable: Throwable) {
            // If opening fails, finishSession still runs under the session mutex, even when
            // cancelled, before the error is rethrown.
            withContext(NonCancellable + Dispatchers.IO) { entry.mutex.withLock { entry.finishSession() } }
            throw throwable
        }
    }

    fun getOrCreateProvider(model: LanveVelModel): ChatTransport {
        synchronized(providers) {
            if (maxLeases <= 0) return createProvider(model)
            providers[model.modelId]?.let { cached -> return cached as ChatTransport }

            // Evict idle sessions until there is room for a new one.
            while (providers.size >= maxLeases) {
                // Removes the first entry in iteration order with no pending leases. If every
                // entry is busy, the loop breaks and the cache grows past maxLeases; for example,
                // two busy sessions plus a new model leave three.
                val victim = (providers as Map<*, *>).entries.firstOrNull { (_, value) ->
                    (value as? SpeechSession)?.pendingCount?.get() == 0
                }?.key ?: break
                providers.remove(victim)
            }

            return SpeechSession(
                delegate = createProvider(model),
                modelId = model.modelId,
                listener = ::evictProvider
            ).also { providers[model.modelId] = it }
        }
    }

    private fun evictProvider(modelId: String, provider: ChatTransport) {
        synchronized(providers) {
            // The identity check keeps a late callback from removing a newer provider cached under
            // the same id.
            if (providers[modelId] === provider) providers.remove(modelId)
        }
    }

    suspend fun drainEntry(entry: SpeechSession) {
        withContext(NonCancellable + Dispatchers.IO) {
            // Skips the lock while leases are pending, then re-checks under the mutex because the
            // count can change before it is acquired.
            if (entry.pendingCount.get() > 0) return@withContext
            entry.mutex.withLock {
                if (entry.pendingCount.get() == 0) {
                    (entry.delegate as? AsrQualityStep)?.check()
                }
            }
        }
    }

    fun createProvider(model: LanveVelModel): ChatTransport {
        // The warm-up value is 1500 when the model asks for warm-up decode, otherwise 0.
        providerFactory?.invoke(model)?.let { provider -> return provider }
        // The provider's telemetry is the dispatcher's no-op trace (kind 6), as the session's.
        return LanveVelProvider(
            ProviderSession(engine, model.inferenceThreads, dispatcher),
            model,
            if (model.warmUpDecode) 1500L else 0L,
            dispatcher
        )
    }
}

internal suspend fun LanveVelProvider.recognize(note: LanveVelRequest): LanveVelResult {
    // The wait is timed from before locking and clamped at zero, so a clock step back never logs a
    // negative wait.
    val lockWaitStart = System.currentTimeMillis()
    return mutex.withLock {
        logEvent(
            "provider_engine_lock_acquired",
            "modelId" to model.modelId,
            "lockWaitMs" to (System.currentTimeMillis() - lockWaitStart).coerceAtLeast(0)
        )
        engine.recognize(note)
    }
}

internal suspend fun LanveVelProvider.complete(note: LanveVelRequest): LanveVelResult {
    return mutex.withLock { engine.recognize(note) }
}
