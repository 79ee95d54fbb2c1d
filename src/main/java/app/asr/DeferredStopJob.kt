/*
 * Passes the expected key and delay to onResult, last argument true.
 */
package app.asr

private suspend fun PreviewSession.runDeferredStop(expectedKey: String?, delayMs: Long) {
    onResult(expectedKey, delayMs, true)
}
