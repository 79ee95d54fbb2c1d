/*
 * Under the service mutex, detaches a grant deferred from grantInFlight and grantInFlightRequest,
 * then cancels it with any recorded failure or completes it with the recorded Boolean outcome.
 */
package app.settings

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

internal class ClearServiceJob(
    private val service: ConfigFetcher,
    private val owner: CompletableDeferred<Boolean>,
    private val failure: Ref.ObjectRef<CancellationException?>,
    private val outcome: Ref.BooleanRef
) {
    suspend operator fun invoke(): Any {
        val mutex = service.mutex
        mutex.lock()
        try {
            // Clears only this owner's registration, and resets both fields together so no stale
            // request outlives it.
            if (service.grantInFlight === owner) {
                service.grantInFlight = null
                service.grantInFlightRequest = null
            }
            val error = failure.element
            return if (error != null) owner.cancel(error) else owner.complete(outcome.element)
        } finally {
            mutex.unlock()
        }
    }
}
