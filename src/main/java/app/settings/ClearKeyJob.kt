/*
 * Under the service mutex, detaches a shared fetch deferred from fetchInFlight, then cancels it
 * with any recorded failure or completes it with the recorded outcome.
 */
package app.settings

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

internal class ClearKeyJob<T>(
    private val service: ConfigFetcher,
    private val owner: CompletableDeferred<T>,
    private val failure: Ref.ObjectRef<CancellationException?>,
    private val outcome: Ref.ObjectRef<T>
) {
    suspend operator fun invoke(): Any {
        val mutex = service.mutex
        mutex.lock()
        try {
            // The identity check leaves alone a newer deferred that has replaced this one.
            if (service.fetchInFlight === owner) {
                service.fetchInFlight = null
            }
            val error = failure.element
            return if (error != null) owner.cancel(error) else owner.complete(outcome.element)
        } finally {
            mutex.unlock()
        }
    }
}
