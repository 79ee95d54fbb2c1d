/*
 * Suspends until the source is ready and returns whatever awaitReady yields.
 */
package app.asr

private class AwaitReadyJob(
    private val source: TextStyles,
) {
    suspend fun invokeSuspend(): Any? {
        return source.awaitReady()
    }
}
