/*
 * Passes the expected session id and delay to onResult, last argument true.
 */
package app.asr

private suspend fun PreviewSession.runDeferredStart(expectedSessionId: String?, delayMs: Long) {
    onResult(expectedSessionId, delayMs, true)
}
