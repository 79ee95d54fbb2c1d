/*
 * Low-filler profile that classify returns for transcripts of 10 to 79 chars, keeping that length;
 * two instances are equal when their lengths match.
 */
package app.rewrite;

import strings.StringUtils;

public final class LowFillerShort extends FillerProfiles {
    public final int asrLength;

    public LowFillerShort(int i) {
        this.asrLength = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowFillerShort)) {
            return false;
        }
        return this.asrLength == ((LowFillerShort) obj).asrLength;
    }

    public final int hashCode() {
        return Integer.hashCode(this.asrLength);
    }

    public final String toString() {
        return StringUtils.appendIntClose(new StringBuilder("LowFillerShort(asrLen="), this.asrLength, ")");
    }
}
