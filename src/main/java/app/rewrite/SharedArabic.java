/*
 * Same SegmentMatch shape as ExplicitArabic but with tier 4: a single regex match supplies
 * range(), equality and hashCode, and render() hands the object to ComposeHelpers.describe.
 */
package app.rewrite;

import app.ui2.ComposeHelpers;

public final class SharedArabic implements SegmentMatch {

    public final L3.k_2 match;

    public SharedArabic(L3.k_2 regexMatch) {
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
        // Lower than the 5 returned by ExplicitArabic and ExplicitChinese.
        return 4;
    }

    @Override
    public final I3.g_2 range() {
        return match().b();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedArabic)) {
            return false;
        }
        SharedArabic sharedArabic = (SharedArabic) other;
        return D3.l_2.a(this.match, sharedArabic.match);
    }

    public final int hashCode() {
        // The match must be non-null here, since its hashCode is called directly.
        return this.match.hashCode();
    }

    public final String toString() {
        return "SharedArabic(match=" + this.match + ")";
    }
}
