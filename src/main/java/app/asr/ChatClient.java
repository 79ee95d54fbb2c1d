package app.asr;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Where a dictation's audio is kept when recognition fails, so it can be retried later or after a
 * restart: a writer streams the PCM, the kept artifact is found again by time, and the hosted
 * service's operations on it are registered. VoiceImeHistory is the store that keeps nothing.
 */
public interface ChatClient {
    boolean tryRegister(String sessionId, PendingAsrOperation operation, List knownOperations);

    SpeechBackend openWriter(PendingVoiceArtifactMetadata metadata);

    PendingVoiceArtifact findArtifact(long now, AsrErrorType defaultReason);

    void markFailed(String reason, String sessionId);

    PendingVoiceArtifact findArtifactByTime(long now, Function0 mayRecover);
}
