/*
 * Immutable value of a letters string, a consumed-digit count and a SyllableKind. equals requires
 * all three to match and hashCode mixes the same three, so equal hints hash alike.
 */
package app.lexicon.staging;

public final class NineGridHint {
    public final int consumedDigits;
    public final SyllableKind kind;
    public final String letters;

    public NineGridHint(String letters, int consumedDigits, SyllableKind kind) {
        this.letters = letters;
        this.consumedDigits = consumedDigits;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NineGridHint)) {
            return false;
        }
        NineGridHint nineGridHint = (NineGridHint) obj;
        return D3.l_2.a(this.letters, nineGridHint.letters) && this.consumedDigits == nineGridHint.consumedDigits && this.kind == nineGridHint.kind;
    }

    @Override
    public final int hashCode() {
        // Both letters and kind are dereferenced here, so hashing needs them non-null.
        return this.kind.hashCode() + hashing.HashUtils.combine(this.consumedDigits, this.letters.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "NineGridHint(letters=" + this.letters + ", consumedDigits=" + this.consumedDigits + ", kind=" + this.kind + ")";
    }
}
