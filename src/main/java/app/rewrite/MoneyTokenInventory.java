/*
 * Bundles the outputs of a token scan: range matches, range envelopes, the MoneyToken list, a set
 * of start positions for isSafeTokenStart, an overflow flag and a scan count. Once overflow is
 * set, the queries no longer read the stored data: contextualCompactTokens returns p3.v_2.d and
 * isSafeTokenStart returns false. Equality and hash cover all six fields.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import hashing.HashHelper;

public final class MoneyTokenInventory {

    /**
     * Declared as Object, but the constructor only ever stores a List here, and getRangeMatches
     * casts it back.
     */
    public final Object rangeMatches;

    public final Object rangeEnvelopes;
    public final ArrayList tokens;

    /**
     * Holds the Set passed to the constructor; isSafeTokenStart tests whether a range's d value is
     * a member.
     */
    public final Object safeTokenStarts;

    public final boolean overflow;
    public final int scanCount;

    public MoneyTokenInventory(List rangeMatches, List rangeEnvelopes, ArrayList tokens, Set safeTokenStarts, boolean overflow, int scanCount) {
        this.rangeMatches = rangeMatches;
        this.rangeEnvelopes = rangeEnvelopes;
        this.tokens = tokens;
        this.safeTokenStarts = safeTokenStarts;
        this.overflow = overflow;
        this.scanCount = scanCount;
    }

    public final List contextualCompactTokens() {
        List result;
        if (this.overflow) {
            result = p3.v_2.d;
        } else {
            ArrayList filtered = new ArrayList<>();
            result = filtered;

            // Keeps token order, so tokens of kinds Range, ContextualCompact and Scalar yield a
            // one-element list.
            for (Object token : this.tokens) {
                if (((MoneyToken) token).kind == TokenKind.ContextualCompact) {
                    filtered.add(token);
                }
            }
        }

        return result;
    }

    public final List getRangeEnvelopes() {
        return (List) this.rangeEnvelopes;
    }

    public final List getRangeMatches() {
        return (List) this.rangeMatches;
    }

    public final boolean isSafeTokenStart(I3.g_2 range, String text) {
        D3.l_2.f(text, "text");
        D3.l_2.f(range, "range");
        // text is not consulted, and overflow short-circuits before the set lookup runs.
        return !this.overflow && ((Set) this.safeTokenStarts).contains(range.d);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoneyTokenInventory)) {
            return false;
        }
        MoneyTokenInventory that = (MoneyTokenInventory) other;
        if (!this.rangeMatches.equals(that.rangeMatches)) {
            return false;
        }
        if (!this.rangeEnvelopes.equals(that.rangeEnvelopes)) {
            return false;
        }
        if (!this.tokens.equals(that.tokens)) {
            return false;
        }
        if (!this.safeTokenStarts.equals(that.safeTokenStarts)) {
            return false;
        }
        if (this.overflow != that.overflow) {
            return false;
        }
        return this.scanCount == that.scanCount;
    }

    @Override
    public final int hashCode() {
        int result = this.rangeMatches.hashCode() * 31;
        result = (this.rangeEnvelopes.hashCode() + result) * 31;
        result = (this.tokens.hashCode() + result) * 31;
        // overflow is folded in through HashHelper.hashBoolean, and scanCount is added last with
        // no further multiply.
        result = HashHelper.hashBoolean((this.safeTokenStarts.hashCode() + result) * 31, 31, this.overflow);
        return Integer.hashCode(this.scanCount) + result;
    }

    @Override
    public final String toString() {
        return "MoneyTokenInventory(rangeMatches=" + this.rangeMatches + ", rangeEnvelopes=" + this.rangeEnvelopes
                + ", tokens=" + this.tokens + ", safeTokenStarts=" + this.safeTokenStarts + ", overflow="
                + this.overflow + ", scanCount=" + this.scanCount + ")";
    }
}
