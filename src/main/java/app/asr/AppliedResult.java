/*
 * Immutable result of applying rewrites: the produced text, how many replacements were made and a
 * counts object. Equality and hashing use all three fields.
 */
package app.asr;

import java.util.Map;

public final class AppliedResult {

    public final String text;
    public final int replacements;
    /**
     * Declared as Object but set from a Map, so equals and hashCode follow that map's own
     * equality.
     */
    public final Object counts;

    public AppliedResult(String text, int replacements, Map counts) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.replacements = replacements;
        this.counts = counts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppliedResult)) return false;
        AppliedResult result = (AppliedResult) other;
        if (!D3.l_2.a(this.text, result.text)) return false;
        if (this.replacements != result.replacements) return false;
        return this.counts.equals(result.counts);
    }

    @Override
    public final int hashCode() {
        return this.counts.hashCode() + t.h_2.a(this.replacements, this.text.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Applied(text=" + this.text + ", replacements=" + this.replacements + ", counts=" + this.counts + ")";
    }
}
