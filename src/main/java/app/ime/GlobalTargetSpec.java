package app.ime;

/** The global scope of a user lexicon entry: visible in every app (TargetApp is the per-app one). */
public final class GlobalTargetSpec implements TargetSpec {
    public static final GlobalTargetSpec INSTANCE = new GlobalTargetSpec();

    private GlobalTargetSpec() {
    }

    @Override
    public String toString() {
        return "Global";
    }
}
