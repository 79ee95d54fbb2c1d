/*
 * Immutable triple of prefix, number and scale strings, all three checked on construction, with
 * field-wise equality and hashing.
 */
package app.rewrite;

import app.collect.Checks;
import strings.StringUtils;

public final class ContextualCompactSource {
    public final String number;
    public final String prefix;
    public final String scale;

    /**
     * Arguments arrive in prefix, number, scale order, which differs from the field declaration
     * order above.
     */
    public ContextualCompactSource(String str, String str2, String str3) {
        Checks.checkParameter(str, "prefix");
        Checks.checkParameter(str2, "number");
        Checks.checkParameter(str3, "scale");
        this.prefix = str;
        this.number = str2;
        this.scale = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextualCompactSource)) {
            return false;
        }
        ContextualCompactSource contextualCompactSource = (ContextualCompactSource) obj;
        return Checks.areEqual(this.prefix, contextualCompactSource.prefix) && Checks.areEqual(this.number, contextualCompactSource.number) && Checks.areEqual(this.scale, contextualCompactSource.scale);
    }

    public final int hashCode() {
        // The prefix hash is weighted by 31 and mixed with number via StringUtils.mixHash, then
        // the scale hash is added, so all three fields affect the result.
        return this.scale.hashCode() + StringUtils.mixHash(this.prefix.hashCode() * 31, 31, this.number);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextualCompactSource(prefix=");
        sb.append(this.prefix);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", scale=");
        return StringUtils.appendClose(sb, this.scale, ")");
    }
}
