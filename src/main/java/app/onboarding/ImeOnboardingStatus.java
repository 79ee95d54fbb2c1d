/*
 * Immutable pair of enabled and selected flags, with equals, hashCode and toString over both
 * fields.
 */
package app.onboarding;

public final class ImeOnboardingStatus {
    public final boolean enabled;
    public final boolean selected;

    public ImeOnboardingStatus(boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImeOnboardingStatus)) {
            return false;
        }
        ImeOnboardingStatus other = (ImeOnboardingStatus) o;
        boolean enabled = other.enabled;
        if (this.enabled != enabled) {
            return false;
        }
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so enabled true and selected
        // false give 1231 * 31 + 1237 = 39398.
        int hash = Boolean.hashCode(enabled) * 31;
        return Boolean.hashCode(selected) + hash;
    }

    @Override
    public final String toString() {
        return "ImeOnboardingStatus(enabled=" + enabled + ", selected=" + selected + ")";
    }
}
