/*
 * Coalesces config refreshes: each caller raises refreshRequested under the mutex, and only a
 * caller that finds refreshRunning unset runs the fetch loop.
 */
package app.settings

internal class FlagGuardLoop(
    private val service: ConfigFetcher
) {
    suspend operator fun invoke() {
        val mutex = service.mutex
        mutex.lock()
        try {
            service.refreshRequested = true
            if (service.refreshRunning) return
            service.refreshRunning = true
        } finally {
            mutex.unlock()
        }
        while (true) {
            service.fetchConfig(AsrPhase, true)
            mutex.lock()
            val again = try {
                val requested = service.refreshRequested
                // Clearing refreshRunning under the same lock that reads the flag means a request
                // raised after this point starts its own loop instead of being missed.
                if (!requested) service.refreshRunning = false
                requested
            } finally {
                mutex.unlock()
            }
            if (!again) return
        }
    }
}
