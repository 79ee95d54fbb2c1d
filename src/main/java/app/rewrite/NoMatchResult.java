package app.rewrite;

/** The voice-edit target resolution found no unique span to edit. */
public final class NoMatchResult implements Sentinel {
    public static final NoMatchResult INSTANCE = new NoMatchResult();

    private NoMatchResult() {
    }

    @Override
    public String toString() {
        return "NoMatch";
    }
}
