/*
 * Explicitly chosen enabled state, tagged with its EnableSource. isEnabled reports the enabled
 * value given to the constructor.
 */
package app.settings;

public final class ExplicitState implements EnabledState {

    public final boolean enabled;
    public final EnableSource source;
    /**
     * The only constructor always sets this equal to enabled, so equals and hashCode can ignore it
     * without breaking their contract.
     */
    public final boolean resolvedEnabled;

    public ExplicitState(boolean enabled, EnableSource enableSource) {
        this.enabled = enabled;
        this.source = enableSource;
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
        if (!(other instanceof ExplicitState)) {
            return false;
        }
        ExplicitState explicitState = (ExplicitState) other;
        if (this.enabled != explicitState.enabled) {
            return false;
        }
        return this.source == explicitState.source;
    }

    @Override
    public final int hashCode() {
        // Same formula as DecodedState: 31 times 1231 or 1237, plus the source hash, so source
        // must be non-null here.
        return (Boolean.hashCode(this.enabled) * 31) + this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "Explicit(enabled=" + this.enabled + ", source=" + this.source + ")";
    }
}
