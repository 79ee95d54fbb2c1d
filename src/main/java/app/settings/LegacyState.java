/*
 * Enabled state with no source: a single flag, returned by isEnabled, with value equality on that
 * flag.
 */
package app.settings;

public final class LegacyState implements EnabledState {

    public final boolean enabled;
    public final boolean resolvedEnabled;

    public LegacyState(boolean enabled) {
        this.enabled = enabled;
        this.resolvedEnabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.resolvedEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyState)) {
            return false;
        }
        return this.enabled == ((LegacyState) other).enabled;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when enabled and 1237 otherwise, which matches equals, since equals compares
        // only enabled.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so searches in logs should look for
        // LegacyPreserved.
        return "LegacyPreserved(enabled=" + this.enabled + ")";
    }
}
