package app.asr

import app.ime.connection.TextSnapshot
import kotlinx.coroutines.CoroutineScope

/**
 * The keyboard's typeset action (ImeActionSupplier kind 15): the whole text of the field ([snapshot])
 * is laid out again by the re-layout request (postLayoutRequest) and replaces the field's text while the field ([target])
 * is still bound and unchanged; the rollback store keeps the text it replaced.
 */
class PostLayoutReRecognitionJob(
    private val session: VoiceSessionController,
    private val snapshot: TextSnapshot,
    private val target: PostLayoutTarget,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.typeset(snapshot, target)
}
