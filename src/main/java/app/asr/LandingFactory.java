/*
 * Builds a VoicePreviewLanding from an elapsed time in milliseconds and a reason string.
 */
package app.asr;

public interface LandingFactory {
    VoicePreviewLanding createLanding(long elapsedMs, String reason);
}
