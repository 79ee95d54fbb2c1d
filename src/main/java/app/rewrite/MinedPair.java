/*
 * Immutable pair of a canonical string and an optional alias, with field-wise equality and
 * hashing.
 */
package app.rewrite;

import app.collect.Checks;
import strings.StringUtils;

public final class MinedPair {
    public final String canonical;
    public final String alias;

    public MinedPair(String str, String str2) {
        this.canonical = str;
        this.alias = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinedPair)) {
            return false;
        }
        MinedPair minedPair = (MinedPair) obj;
        return Checks.areEqual(this.canonical, minedPair.canonical) && Checks.areEqual(this.alias, minedPair.alias);
    }

    public final int hashCode() {
        // canonical is dereferenced without a check, while a null alias contributes 0.
        int hashCode = this.canonical.hashCode() * 31;
        String str = this.alias;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        // The printed label is Mined, not the class name.
        StringBuilder sb = new StringBuilder("Mined(canonical=");
        sb.append(this.canonical);
        sb.append(", alias=");
        return StringUtils.appendClose(sb, this.alias, ")");
    }
}
