/*
 * Low-filler profile that classify returns for transcripts of 80 to 199 chars, keeping that
 * length; two instances are equal when their lengths match.
 */
package app.rewrite;

import strings.StringUtils;

public final class LowFillerMedium extends FillerProfiles {
    public final int asrLength;

    public LowFillerMedium(int i) {
        this.asrLength = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowFillerMedium)) {
            return false;
        }
        return this.asrLength == ((LowFillerMedium) obj).asrLength;
    }

    public final int hashCode() {
        return Integer.hashCode(this.asrLength);
    }

    public final String toString() {
        return StringUtils.appendIntClose(new StringBuilder("LowFillerMedium(asrLen="), this.asrLength, ")");
    }
}
