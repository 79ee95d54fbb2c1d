/*
 * Immutable value that describes one token: its range, a SegmentMatch for that range, a
 * RangedValue identity, a TokenKind and a ContextualCompactSource. rangeMatch, identity and
 * contextualCompact may be null, and the hash then uses 0 for each of them, while range and kind
 * are hashed directly. Equality compares all five fields in declaration order. MoneyTokenInventory
 * keeps these tokens in a list and picks them out by kind.
 */
package app.rewrite;

public final class MoneyToken {

    /**
     * getRange returns this field; it and kind are hashed without a null check, so both must be
     * set.
     */
    public final I3.g_2 range;
    public final SegmentMatch rangeMatch;
    public final RangedValue identity;
    public final TokenKind kind;
    public final ContextualCompactSource contextualCompact;

    public MoneyToken(I3.g_2 range, SegmentMatch rangeMatch, RangedValue identity, TokenKind kind, ContextualCompactSource contextualCompact) {
        D3.l_2.f(range, "range");
        D3.l_2.f(kind, "kind");
        this.range = range;
        this.rangeMatch = rangeMatch;
        this.identity = identity;
        this.kind = kind;
        this.contextualCompact = contextualCompact;
    }

    // Bit 8 of the mask selects the default kind
    public MoneyToken(I3.g_2 range, SegmentMatch rangeMatch, RangedValue identity, TokenKind kind, int defaults) {
        // The mask test decides the kind: defaults 8 or 9 yields Scalar whatever kind was passed,
        // while defaults 1 keeps kind. This constructor always leaves contextualCompact null.
        this(range, rangeMatch, identity, (defaults & 0x8) != 0 ? TokenKind.Scalar : kind, null);
    }

    public final I3.g_2 getRange() {
        return this.range;
    }

    public boolean equals(Object other) {
                                        if (this == other) {
                                            return true;
                                        }
                                        if (!(other instanceof MoneyToken)) {
                                            return false;
                                        }
                                        MoneyToken that = (MoneyToken) other;
                                        if (!D3.l_2.a(this.range, that.range)) {
                                            return false;
                                        }
                                        if (!D3.l_2.a(this.rangeMatch, that.rangeMatch)) {
                                            return false;
                                        }
                                        if (!D3.l_2.a(this.identity, that.identity)) {
                                            return false;
                                        }
                                        if (this.kind != that.kind) {
                                            return false;
                                        }
                                        return D3.l_2.a(this.contextualCompact, that.contextualCompact);
                                    }

                                    public int hashCode() {
                                        // Fields are folded in a fixed order, range then
                                        // rangeMatch, identity, kind and contextualCompact, with a
                                        // multiply by 31 before each addition, so reordering these
                                        // lines changes every hash.
                                        int result = this.range.hashCode();
                                        result = result * 31 + (this.rangeMatch == null ? 0 : this.rangeMatch.hashCode());
                                        result = result * 31 + (this.identity == null ? 0 : this.identity.hashCode());
                                        result = result * 31 + this.kind.hashCode();
                                        return result * 31 + (this.contextualCompact == null ? 0 : this.contextualCompact.hashCode());
                                    }

                                    public String toString() {
                                        return "MoneyToken(range=" + this.range + ", rangeMatch=" + this.rangeMatch + ", identity=" + this.identity + ", kind=" + this.kind + ", contextualCompact=" + this.contextualCompact + ")";
                                    }
}
