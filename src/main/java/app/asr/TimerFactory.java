/*
 * A LandingFactory that builds a VoicePreviewLanding from a text and a time by calling
 * VoiceSessionController.buildPreviewLanding with the stored options and a ResultMerger.
 */
package app.asr;

public final class TimerFactory implements LandingFactory {

    public final VoiceSessionController session;
    public final LocalLandingOptions config;
    public final HistoryWriteContext listener;

    public TimerFactory(VoiceSessionController session, LocalLandingOptions config, HistoryWriteContext listener) {
        this.session = session;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final VoicePreviewLanding createLanding(long time, String text) {
        HistoryWriteContext listener = this.listener;
        VoiceSessionController session = this.session;
        // Each call builds its own ResultMerger from the session and the listener, so no merger is
        // shared between landings.
        return VoiceSessionController.buildPreviewLanding(text, time, this.config, new ResultMerger(session, 0, listener));
    }
}
