/*
 * Wraps one regex match as a SegmentMatch of tier 5; range() and equality both derive from that
 * match, and render() passes the whole object to ComposeHelpers.describe.
 */
package app.rewrite;

import app.ui2.ComposeHelpers;

public final class ExplicitArabic implements SegmentMatch {

    public final L3.k_2 match;

    public ExplicitArabic(L3.k_2 regexMatch) {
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
        // Constant per class, not per match: ExplicitChinese also returns 5 while SharedArabic
        // returns 4.
        return 5;
    }

    @Override
    public final I3.g_2 range() {
        return match().b();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplicitArabic)) {
            return false;
        }
        ExplicitArabic explicitArabic = (ExplicitArabic) other;
        return D3.l_2.a(this.match, explicitArabic.match);
    }

    public final int hashCode() {
        return this.match.hashCode();
    }

    public final String toString() {
        return "ExplicitArabic(match=" + this.match + ")";
    }
}
