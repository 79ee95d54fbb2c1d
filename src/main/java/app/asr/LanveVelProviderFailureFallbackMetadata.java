/*
 * Value pair holding an admission reason and a fallback reason, with getters, toString, and equals
 * and hashCode over both strings.
 */
package app.asr;

public final class LanveVelProviderFailureFallbackMetadata {
    public final String admissionReason;
    public final String fallbackReason;

    public LanveVelProviderFailureFallbackMetadata(String admissionReason, String fallbackReason) {
        this.admissionReason = admissionReason;
        this.fallbackReason = fallbackReason;
    }

    public final String getAdmissionReason() {
        return this.admissionReason;
    }

    public final String getFallbackReason() {
        return this.fallbackReason;
    }

    /// Returns a string representation of this LanveVelProviderFailureFallbackMetadata.
    public String toString() {
        return "LanveVelProviderFailureFallbackMetadata(admissionReason=" + this.admissionReason + ", fallbackReason=" + this.fallbackReason + ")";
    }

    /// Returns an int hash code for this LanveVelProviderFailureFallbackMetadata.
    public int hashCode() {
        int result = this.admissionReason.hashCode();
        // Hashes admissionReason and then fallbackReason with the 31 multiplier, so swapping the
        // two values usually gives a different hash; this matches equals, which compares the
        // reasons by position.
        return result * 31 + this.fallbackReason.hashCode();
    }

    /// Returns true if [other] represents the same LanveVelProviderFailureFallbackMetadata.
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanveVelProviderFailureFallbackMetadata)) {
            return false;
        }
        LanveVelProviderFailureFallbackMetadata that = (LanveVelProviderFailureFallbackMetadata) other;
        // Equal only when both reasons match position by position, so ("a", "b") and ("b", "a")
        // are not equal.
        return D3.l_2.a(this.admissionReason, that.admissionReason) && D3.l_2.a(this.fallbackReason, that.fallbackReason);
    }
}
