/*
 * SegmentMatch wrapper around a single regex match, fixed at tier 5; equality is decided by
 * comparing the wrapped matches through D3.l_2.a, and hashCode follows the match.
 */
package app.rewrite;

import app.ui2.ComposeHelpers;

public final class ExplicitChinese implements SegmentMatch {

    public final L3.k_2 match;

    public ExplicitChinese(L3.k_2 regexMatch) {
        this.match = regexMatch;
    }

    @Override
    public final String render() {
        return ComposeHelpers.describe(this);
    }

    @Override
    public final L3.k_2 match() {
        return this.match;
    }

    @Override
    public final int tier() {
        return 5;
    }

    @Override
    public final I3.g_2 range() {
        // Goes through match() rather than the field, so the reported range comes from the same
        // wrapped match that equality and hashCode use.
        return match().b();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplicitChinese)) {
            return false;
        }
        ExplicitChinese explicitChinese = (ExplicitChinese) other;
        return D3.l_2.a(this.match, explicitChinese.match);
    }

    public final int hashCode() {
        return this.match.hashCode();
    }

    public final String toString() {
        return "ExplicitChinese(match=" + this.match + ")";
    }
}
