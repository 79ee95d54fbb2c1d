package app.ui2;

import app.rewrite.OutputMode;

/**
 * Shared helpers that Java and Kotlin callers reach under the name SharedHelpers.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * The retired Tidy mode folds into Clean (as the settings migration does for stored values);
     * the other modes stand as they are.
     */
    public static OutputMode normalizeMode(OutputMode mode) {
        return mode == OutputMode.Tidy ? OutputMode.Clean : mode;
    }
}
