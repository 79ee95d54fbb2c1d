package app.asr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A dictation whose audio the pending store kept (its [attempt]'s metadata), found again to offer its retry. */
class RecoveredAttempt(val attempt: PendingVoiceArtifactMetadata)

/** AsrTimeoutWatcher's watchdog: true while the caller's [job] runs and [timeoutMs] have not passed since it was made. */
internal class TimeoutHolder(
    private val timeoutMs: Long,
    private val job: Job?,
    private val session: VoiceSessionController,
) : () -> Boolean {
    private val startedAt = session.clock2()

    override fun invoke(): Boolean = job?.isActive != false && session.clock2() - startedAt <= timeoutMs
}

/** The lookup AsrTimeoutWatcher runs off the main thread: the kept attempt, while [watchdog] allows. */
internal class TimeoutAction(
    private val session: VoiceSessionController,
    private val watchdog: () -> Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> RecoveredAttempt? {
    override suspend fun invoke(scope: CoroutineScope): RecoveredAttempt? {
        if (!watchdog()) return null
        val kept = session.artifactStore2.findArtifactByTime(session.clock2(), watchdog) ?: return null
        return RecoveredAttempt(kept.metadata)
    }
}

/** The snapshot update of kind 3: the [recovered] attempt shown as a failed dictation whose audio is kept for a retry. */
internal class UpdateValue(
    private val recovered: RecoveredAttempt,
    private val kind: Int,
    private val session: VoiceSessionController,
) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? {
        val c = current as SessionSnapshot
        val a = recovered.attempt
        val retry = PendingVoiceRetryUi(session.settings.lanveVelMode, a.reason, a.capturedBytes, a.durationMs, a.expiresAtMs, c.network.online)
        return SessionSnapshot(SessionPhase.Error, null, 0.0, c.speechDetected, c.lowVolume, c.outputFormat, c.renderingProfile, c.renderingProfilePinned, c.mode,
            ErrorInfo("PENDING_VOICE_RETRY", "本次语音已保存", "点击麦克风重试或点击取消放弃。"), c.holdMode, c.debounceMs, c.hasDraft, c.network, c.alignment,
            retry, c.pendingAction, c.notice, c.canUndo, c.hasCorrection, c.showPreview, c.keepScreenOn, c.translationEnabled, c.isTypesetting, c.isTypeset)
    }
}
