/*
 * Returns the engine's local transcriber when enabled, otherwise its built session.
 */
package app.quicknote2

private suspend fun autoSaveToggle(enabled: Boolean, engine: RewriteEngine): ActionBinding =
    if (enabled) engine.createLocalTranscriber() else engine.buildSession()
