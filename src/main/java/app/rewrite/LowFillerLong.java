/*
 * Low-filler profile that classify returns for transcripts of 200 or more chars, keeping that
 * length; two instances are equal when their lengths match.
 */
package app.rewrite;

import strings.StringUtils;

public final class LowFillerLong extends FillerProfiles {
    public final int asrLength;

    public LowFillerLong(int i) {
        this.asrLength = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowFillerLong)) {
            return false;
        }
        return this.asrLength == ((LowFillerLong) obj).asrLength;
    }

    public final int hashCode() {
        return Integer.hashCode(this.asrLength);
    }

    public final String toString() {
        return StringUtils.appendIntClose(new StringBuilder("LowFillerLong(asrLen="), this.asrLength, ")");
    }
}
