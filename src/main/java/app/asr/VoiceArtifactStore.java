/*
 * Contract for pending voice artifacts: lookup by timestamp or by time, marking a session failed,
 * registering an operation with its chunks, and opening a writer from metadata.
 */
package app.asr;

import java.io.FileNotFoundException;
import java.util.List;

public interface VoiceArtifactStore {

   PendingVoiceArtifact findArtifact(long timestamp, AsrErrorType errorType);

   void markFailed(String sessionId, String reason);

   PendingVoiceArtifact findArtifactByTime(long timeMs, C3.a_2 callback);

   boolean tryRegister(String sessionId, PendingAsrOperation operation, List chunks);

   SpeechBackend openWriter(PendingVoiceArtifactMetadata metadata) throws FileNotFoundException;
}
