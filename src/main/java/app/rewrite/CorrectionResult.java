/*
 * Pairs a text with the ordered set of correction IDs applied to it; ExtensionDotNormalizer
 * returns one of these. Equality and hashing use both fields.
 */
package app.rewrite;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CorrectionResult {

    public final LinkedHashSet correctionIds;
    public final String text;

    /**
     * correctionIds is stored as is. A null set makes hasCorrections, equals and hashCode throw.
     */
    public CorrectionResult(String text, LinkedHashSet correctionIds) {
        D3.l_2.f(text, "text");
        this.text = text;
        this.correctionIds = correctionIds;
    }

    public final boolean hasCorrections() {
        return !this.correctionIds.isEmpty();
    }

    /**
     * Returns the stored set itself, so a caller that changes it also changes this result.
     */
    public final Set getCorrectionIds() {
        return this.correctionIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrectionResult)) {
            return false;
        }
        CorrectionResult result = (CorrectionResult) obj;
        return D3.l_2.a(this.text, result.text) && this.correctionIds.equals(result.correctionIds);
    }

    @Override
    public final int hashCode() {
        // The text hash times 31 plus the set hash. Set hashing and equality ignore insertion
        // order, so results holding the same IDs in a different order compare equal.
        int textHash = this.text.hashCode() * 31;
        return this.correctionIds.hashCode() + textHash;
    }

    @Override
    public final String toString() {
        return "Result(text=" + this.text + ", correctionIds=" + this.correctionIds + ")";
    }
}
