/*
 * Runs the given suspending block directly in the caller's coroutine.
 */
package app.quicknote2

internal suspend fun shutdownPipelineGuards(block: suspend () -> Unit) {
    block()
}
