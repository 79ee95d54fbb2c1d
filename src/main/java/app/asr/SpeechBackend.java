/*
 * Backend contract used by the ASR code. Callers can check whether a language, variant and token
 * type combination is supported, push audio, receive partial text, validate terms for an operation
 * and request a transcription; writing audio and transcribing may fail with IOException.
 */
package app.asr;

import app.settings.ProcessingRoute;
import java.io.IOException;
import java.util.List;

public interface SpeechBackend
{
    boolean isSupported(String language, String variant, String tokenType);

    PendingVoiceArtifact transcribe(AsrErrorType tier, long firstTokenMs, long totalMs,
            ProcessingRoute route, String language, String variant, String tokenType, String snapshotPath) throws IOException;

    void writeAudio(byte[] pcm16k) throws IOException;

    boolean validateTerms(PendingAsrOperation operation, List terms);

    void onPartial(String text);
}
