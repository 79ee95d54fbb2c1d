/*
 * Passes the expected session id and delay to onResult, last argument false.
 */
package app.asr

private suspend fun PreviewSession.runDeferredCommit(expectedSessionId: String?, delayMs: Long) {
    onResult(expectedSessionId, delayMs, false)
}
