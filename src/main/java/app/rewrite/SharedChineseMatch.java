/*
 * SegmentMatch that wraps one L3.k_2 match at a fixed tier of 4. Its range comes from the match's
 * b(), rendering is done by ComposeHelpers.describe, and equality and hash follow the wrapped
 * match alone.
 */
package app.rewrite;

import app.ui2.ComposeHelpers;

public final class SharedChineseMatch implements SegmentMatch {
    public final L3.k_2 match;

    public SharedChineseMatch(L3.k_2 match) {
        this.match = match;
    }

    @Override
    public String render() {
        return ComposeHelpers.describe(this);
    }

    @Override
    public L3.k_2 match() {
        return this.match;
    }

    @Override
    public int tier() {
        return 4;
    }

    @Override
    public I3.g_2 range() {
        return match().b();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedChineseMatch)) {
            return false;
        }
        SharedChineseMatch that = (SharedChineseMatch) other;
        return D3.l_2.a(this.match, that.match);
    }

    @Override
    public int hashCode() {
        // Dereferences match, so the wrapped match must be non-null before hashing.
        return this.match.hashCode();
    }

    @Override
    public String toString() {
        return "SharedChinese(match=" + this.match + ")";
    }
}
