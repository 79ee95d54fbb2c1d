/*
 * Closes the shared streaming session, then cancels the pipeline job and waits for it to finish.
 */
package app.quicknote2

import app.asr2.StreamingSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

private suspend fun releaseSession(
    sessionRef: Ref.ObjectRef<StreamingSession?>,
    pipelineRef: Ref.ObjectRef<Job?>
) {
    val session = sessionRef.element
    session?.close()
    pipelineRef.element?.cancelAndJoin()
}
