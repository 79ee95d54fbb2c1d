/*
 * Immutable pair of an enabled flag and its EnableSource, with value equality over both; it does
 * not implement EnabledState.
 */
package app.settings;

public final class ValidState {

    public final boolean enabled;
    public final EnableSource source;

    public ValidState(boolean enabled, EnableSource enableSource) {
        this.enabled = enabled;
        this.source = enableSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidState)) {
            return false;
        }
        ValidState validState = (ValidState) other;
        if (this.enabled != validState.enabled) {
            return false;
        }
        return this.source == validState.source;
    }

    @Override
    public final int hashCode() {
        // For enabled=false this is 1237 * 31 = 38347 plus the source hash, so source must be
        // non-null for this call.
        return (Boolean.hashCode(this.enabled) * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "Valid(enabled=" + this.enabled + ", source=" + this.source + ")";
    }
}
