package app.presence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.Continuation

/** Runs action now and then once an hour, for as long as the scope it is launched in lives. */
class HourlyCacheTicker(
    private val action: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            try {
                action()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keep ticking; the next hour runs the action again.
            }
            delay(HOUR_MILLIS)
        }
    }

    companion object {
        const val HOUR_MILLIS = 3_600_000L
    }
}
