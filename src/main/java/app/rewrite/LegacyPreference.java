/*
 * Wraps one LayoutMode preference; two instances are equal when they hold the identical
 * preference, and hashing and printing go through it.
 */
package app.rewrite;

public final class LegacyPreference {
    public final LayoutMode preference;

    public LegacyPreference(LayoutMode layoutMode) {
        this.preference = layoutMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LegacyPreference) && this.preference == ((LegacyPreference) obj).preference;
    }

    @Override
    public final int hashCode() {
        return this.preference.hashCode();
    }

    @Override
    public final String toString() {
        return "Legacy(preference=" + this.preference + ")";
    }
}
