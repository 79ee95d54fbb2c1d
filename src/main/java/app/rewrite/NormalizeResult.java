/*
 * Carries text plus a token set that is stored in an Object field and cast back to Set by
 * hasTokens and normalizedTokens().
 */
package app.rewrite;

import java.util.Collection;
import java.util.Set;

/** Normalizer result with the tokens it normalized. */
public final class NormalizeResult {

    public final String text;

    public final Object normalizedTokens;

    public NormalizeResult(String text, Set<String> set) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.normalizedTokens = set;
    }

    public final boolean hasTokens() {
        // Casts the field and calls isEmpty, so a null set passed to the constructor fails here
        // with a NullPointerException; an empty set returns false.
        return !((Collection) this.normalizedTokens).isEmpty();
    }

    public final Set normalizedTokens() {
        return (Set) this.normalizedTokens;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizeResult)) {
            return false;
        }
        NormalizeResult normalizeResult = (NormalizeResult) other;
        return D3.l_2.a(this.text, normalizeResult.text) && this.normalizedTokens.equals(normalizeResult.normalizedTokens);
    }

    public final int hashCode() {
        // Text hash times 31 plus the set's hash; Set equality and hashing ignore element order,
        // so the same tokens in any order give equal results.
        return this.normalizedTokens.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "NormalizeResult(text=" + this.text + ", normalizedTokens=" + this.normalizedTokens + ")";
    }
}
