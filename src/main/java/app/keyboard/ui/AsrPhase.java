package app.keyboard.ui;

/** The failed load of page {@code phase}; the retry loads that page again. */
public final class AsrPhase implements ActiveRequest {
    public final int phase;

    public AsrPhase(int phase) {
        this.phase = phase;
    }
}
