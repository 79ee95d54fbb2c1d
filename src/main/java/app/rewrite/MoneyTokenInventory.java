package app.rewrite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import hashing.HashHelper;

/**
 * The Object fields hold exactly the lists and set given to the constructor, and the getters cast
 * them back. toString labels them rangeMatches, rangeEnvelopes, safeTokenStarts, overflow and
 * scanCount. Every field must be non-null for equals and hashCode.
 */
public final class MoneyTokenInventory {

    public final Object walkMatches;

    public final Object walkLengths;
    public final ArrayList tokens;

    public final Object allWalkPositions;

    public final boolean allRegexesRegister;
    public final int walkLengthSum;

    public MoneyTokenInventory(List walkMatches, List walkLengths, ArrayList tokens, Set allWalkPositions, boolean allRegexesRegister, int walkLengthSum) {
        this.walkMatches = walkMatches;
        this.walkLengths = walkLengths;
        this.tokens = tokens;
        this.allWalkPositions = allWalkPositions;
        this.allRegexesRegister = allRegexesRegister;
        this.walkLengthSum = walkLengthSum;
    }

    public final List contextualCompactTokens() {
        List result;
        // While the overflow flag is set, no tokens are returned, even ContextualCompact ones.
        if (this.allRegexesRegister) {
            result = p3.v_2.d;
        } else {
            ArrayList filtered = new ArrayList<>();
            result = filtered;

            // Keeps the original token order.
            for (Object token : this.tokens) {
                if (((MoneyToken) token).kind == TokenKind.ContextualCompact) {
                    filtered.add(token);
                }
            }
        }

        return result;
    }

    public final List getRangeEnvelopes() {
        return (List) this.walkLengths;
    }

    public final List getRangeMatches() {
        return (List) this.walkMatches;
    }

    /**
     * Always false while the overflow flag is set. Otherwise only the start index range.d is
     * looked up, and text plays no part.
     */
    public final boolean isSafeTokenStart(I3.g_2 range, String text) {
        D3.l_2.f(text, "text");
        D3.l_2.f(range, "range");
        return !this.allRegexesRegister && ((Set) this.allWalkPositions).contains(range.d);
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
        if (!this.walkMatches.equals(that.walkMatches)) {
            return false;
        }
        if (!this.walkLengths.equals(that.walkLengths)) {
            return false;
        }
        if (!this.tokens.equals(that.tokens)) {
            return false;
        }
        if (!this.allWalkPositions.equals(that.allWalkPositions)) {
            return false;
        }
        if (this.allRegexesRegister != that.allRegexesRegister) {
            return false;
        }
        return this.walkLengthSum == that.walkLengthSum;
    }

    @Override
    public final int hashCode() {
        int result = this.walkMatches.hashCode() * 31;
        result = (this.walkLengths.hashCode() + result) * 31;
        result = (this.tokens.hashCode() + result) * 31;
        result = HashHelper.hashBoolean((this.allWalkPositions.hashCode() + result) * 31, 31, this.allRegexesRegister);
        return Integer.hashCode(this.walkLengthSum) + result;
    }

    @Override
    public final String toString() {
        return "MoneyTokenInventory(rangeMatches=" + this.walkMatches + ", rangeEnvelopes=" + this.walkLengths
                + ", tokens=" + this.tokens + ", safeTokenStarts=" + this.allWalkPositions + ", overflow="
                + this.allRegexesRegister + ", scanCount=" + this.walkLengthSum + ")";
    }
}
