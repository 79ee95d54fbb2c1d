/*
 * Immutable pair of an enabled flag and its EnableSource, with value equality over both fields.
 * equals compares source by reference, which is enough for enum constants.
 */
package app.settings;

public final class DecodedState {

    public final boolean enabled;
    public final EnableSource source;

    public DecodedState(boolean enabled, EnableSource enableSource) {
        this.enabled = enabled;
        this.source = enableSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DecodedState)) {
            return false;
        }
        DecodedState decodedState = (DecodedState) other;
        if (this.enabled != decodedState.enabled) {
            return false;
        }
        return this.source == decodedState.source;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so enabled=true contributes
        // 1231 * 31 = 38161 before the source hash is added. source must be non-null for this
        // call.
        return (Boolean.hashCode(this.enabled) * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "Decoded(enabled=" + this.enabled + ", source=" + this.source + ")";
    }
}
