/*
 * Singleton SpeechBackend that does no work. Partial results and audio frames are accepted and
 * dropped, and every prompt combination is reported as supported. transcribe returns null and
 * validateTerms returns false.
 */
package app.asr;

import app.settings.ProcessingRoute;

import java.util.List;

public final class NoOpVoiceBridge implements SpeechBackend {
    public static final NoOpVoiceBridge INSTANCE = new NoOpVoiceBridge();

    @Override
    public final void onPartial(String reason) {
        D3.l_2.f(reason, "reason");
    }

    @Override
    public final void writeAudio(byte[] pcmFrame) {
        D3.l_2.f(pcmFrame, "pcmFrame");
    }

    @Override
    public final boolean isSupported(String promptStrategy, String promptVariant, String option) {
        D3.l_2.f(promptStrategy, "promptStrategy");
        D3.l_2.f(promptVariant, "promptVariant");
        // Callers that act on this true still get null from transcribe, so they need to handle a
        // null artifact.
        return true;
    }

    @Override
    public final PendingVoiceArtifact transcribe(AsrErrorType asrErrorType, long start, long end, ProcessingRoute lanveVelMode, String sessionMode, String promptStrategy, String promptVariant, String option) {
        D3.l_2.f(lanveVelMode, "lanveVelMode");
        D3.l_2.f(sessionMode, "sessionMode");
        D3.l_2.f(promptStrategy, "promptStrategy");
        D3.l_2.f(promptVariant, "promptVariant");
        // Every request yields null, whatever the route, mode or prompt values.
        return null;
    }

    @Override
    public final boolean validateTerms(PendingAsrOperation operation, List knownOperations) {
        D3.l_2.f(operation, "operation");
        D3.l_2.f(knownOperations, "knownOperations");
        // No operation is ever validated.
        return false;
    }
}
