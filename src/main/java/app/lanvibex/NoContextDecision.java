package app.lanvibex;

/** No required context term applied to the transcript. */
public final class NoContextDecision implements AsrContextDecision {
    public static final NoContextDecision INSTANCE = new NoContextDecision();

    private NoContextDecision() {
    }

    @Override
    public final String toString() {
        return "NoContextDecision";
    }
}
