package app.lexicon.staging

/** The monitor SpeechPipeline.syncCommit and onIdle take and release: waiting for whoever holds it. */
object StagingLock
