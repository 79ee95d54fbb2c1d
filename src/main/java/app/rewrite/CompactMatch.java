/*
 * Immutable match record holding a range of type I3.e_2, a number string and a required scale
 * string, with field-wise equality and hashing.
 */
package app.rewrite;

import app.collect.Checks;
import strings.StringUtils;

public final class CompactMatch {
    public final I3.e_2 range;
    public final String number;
    public final String scale;

    public CompactMatch(I3.e_2 codePointRange, String str, String str2) {
        // Only scale goes through Checks.checkParameter; range and number are stored without a
        // check.
        Checks.checkParameter(str2, "scale");
        this.range = codePointRange;
        this.number = str;
        this.scale = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompactMatch)) {
            return false;
        }
        CompactMatch compactMatch = (CompactMatch) obj;
        return Checks.areEqual(this.range, compactMatch.range) && Checks.areEqual(this.number, compactMatch.number) && Checks.areEqual(this.scale, compactMatch.scale);
    }

    public final int hashCode() {
        // The range hash is weighted by 31 and mixed with number through StringUtils.mixHash, then
        // the scale hash is added; range must be non-null here.
        return this.scale.hashCode() + StringUtils.mixHash(this.range.hashCode() * 31, 31, this.number);
    }

    public final String toString() {
        // The printed label is GenericCompactMatch rather than the class name, so log output shows
        // that name.
        StringBuilder sb = new StringBuilder("GenericCompactMatch(range=");
        sb.append(this.range);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", scale=");
        return StringUtils.appendClose(sb, this.scale, ")");
    }
}
