package app.rewrite;

/**
 * The filler verdict of FillerClassifier, the input bucket of a clean request: SKIP (text under 10
 * characters), FILLER_HEAVY, SELF_CORRECTION_HEAVY, or one of the low-filler length buckets
 * (LowFillerShort, LowFillerMedium, LowFillerLong), which are its only other subclasses.
 */
public abstract class FillerProfiles {
    public static final FillerProfiles SKIP = new Named("Skip");
    public static final FillerProfiles FILLER_HEAVY = new Named("FillerHeavy");
    public static final FillerProfiles SELF_CORRECTION_HEAVY = new Named("SelfCorrectionHeavy");

    FillerProfiles() {
    }

    private static final class Named extends FillerProfiles {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
