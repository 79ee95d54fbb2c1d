/*
 * Inert implementation of the chat client and snapshot result interfaces, plus two static mapping
 * helpers and two logging methods. Its store methods do nothing, return false or null, or hand out
 * a shared bridge instance, so a caller holding one of the seven shared instances never registers,
 * finds or recovers anything. resolveMode and mapResult are pure lookups; resolveMode is used by
 * the snapshot update in NoteUpdater. The logging methods write to the Android log.
 */
package app.asr;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.voice.Alignment;
import app.asr.SessionPhase;

public final class VoiceImeHistory implements ChatClient, SnapshotResult {
    public static final VoiceImeHistory defaultInstance = new VoiceImeHistory();
    public static final VoiceImeHistory secondaryInstance = new VoiceImeHistory();
    public static final VoiceImeHistory tertiaryInstance = new VoiceImeHistory();
    public static final VoiceImeHistory quaternaryInstance = new VoiceImeHistory();
    public static final VoiceImeHistory quinaryInstance = new VoiceImeHistory();
    public static final VoiceImeHistory fallbackInstance = new VoiceImeHistory();
    public static final VoiceImeHistory blockingInstance = new VoiceImeHistory();

    /**
     * Only an Idle phase accepts the requested mode and reports a change; any other phase keeps
     * the current alignment and reports none. Example: Idle with current A and requested B gives
     * (B, true), while any other phase gives (A, false).
     */
    public static BootstrapBody resolveMode(SessionPhase sessionPhase, Alignment alignment, Alignment alignment2) {
        boolean z;
        Intrinsics.checkNotNullParameter(sessionPhase, "voiceState");
        Intrinsics.checkNotNullParameter(alignment2, "requestedMode");
        if (sessionPhase == SessionPhase.Idle) {
            alignment = alignment2;
            z = true;
        } else {
            z = false;
        }
        return new BootstrapBody(alignment, z);
    }

    public static SessionOutcome mapResult(Constraint constraint) {
        SessionOutcome sessionOutcome;
        Intrinsics.checkNotNullParameter(constraint, "result");
        // Maps each of the three known candidate kinds, compared with equals, to its outcome. Any
        // other value throws instead of falling back.
        if (constraint.equals(CandidateKind.Completed)) {
            sessionOutcome = SessionOutcome.Completed;
        } else if (constraint.equals(CandidateKind.BlockedPassword)) {
            sessionOutcome = SessionOutcome.BlockedPasswordField;
        } else {
            if (!constraint.equals(CandidateKind.Clipboard)) {
                throw new F1.v_2(0);
            }
            sessionOutcome = SessionOutcome.ClipboardFallback;
        }
        return sessionOutcome;
    }

    @Override
    public boolean tryRegister(String sessionId, PendingAsrOperation operation, List knownOperations) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(knownOperations, "knownOperations");
        // Always refuses registration, after checking that none of the arguments is null.
        return false;
    }

    @Override
    public SpeechBackend openWriter(PendingVoiceArtifactMetadata pendingVoiceArtifactMetadata) {
        // Returns the shared NoOpVoiceBridge instance for any metadata.
        return NoOpVoiceBridge.INSTANCE;
    }

    @Override
    public PendingVoiceArtifact findArtifact(long j, AsrErrorType defaultReason) {
        return null;
    }

    @Override
    public void markFailed(String reason, String sessionId) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    @Override
    public PendingVoiceArtifact findArtifactByTime(long j, Function0 mayRecover) {
        Intrinsics.checkNotNullParameter(mayRecover, "mayRecover");
        return null;
    }

    public void recordResult(HistoryWriteEvent logData) {
        // Writes a single info line tagged "VImeHistory" with each listed field as key=value, in a
        // fixed order.
        Log.i("VImeHistory", "history_write status=" + logData.status + " sessionId=" + logData.sessionId + " asrHash=" + logData.asrHash + " outputHash=" + logData.outputHash + " asrChars=" + logData.asrChars + " outputChars=" + logData.outputChars + " sessionMode=" + logData.sessionMode + " enhancementMode=" + logData.enhancementMode + " outputFormat=" + logData.outputFormat + " promptStrategy=" + logData.promptStrategy + " cleanV3Policy=" + logData.cleanV3Policy + " runtimeProfile=" + logData.runtimeProfile + " inserted=" + logData.inserted + " copiedFallback=" + logData.copiedFallback + " reason=" + logData.reason + " errorClass=" + logData.errorClass);
    }

    public void logMessage(String msg, String redoOutput) {
        // The first argument is used as the log tag and the second as the message.
        Log.i(msg, redoOutput);
    }
}
