/*
 * Immutable record of one way to read the input: a label, the replacement text, an
 * InterpretationKind and the number of source characters consumed. PinyinSpellingEngine.putEdge
 * creates these with the token as label and the converted text as replacement, storing them under
 * the token. Equality, hashing and the text form use all four fields.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;

public final class SpellingInterpretation {
    public final String label;
    public final String replacement;
    public final InterpretationKind kind;
    public final int consumedSourceLength;

    public SpellingInterpretation(String label, String replacement, InterpretationKind kind, int consumedSourceLength) {
        // Label and replacement are checked for null before any field is set; kind and the length
        // are stored without checks.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        this.label = label;
        this.replacement = replacement;
        this.kind = kind;
        this.consumedSourceLength = consumedSourceLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpellingInterpretation)) return false;
        SpellingInterpretation otherInterp = (SpellingInterpretation) other;
        return Intrinsics.areEqual(this.label, otherInterp.label)
                && Intrinsics.areEqual(this.replacement, otherInterp.replacement)
                && this.kind == otherInterp.kind
                && this.consumedSourceLength == otherInterp.consumedSourceLength;
    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        result = 31 * result + replacement.hashCode();
        result = 31 * result + kind.hashCode();
        // Integer.hashCode returns the int itself, so the length joins the same multiply-by-31
        // chain as the other fields.
        result = 31 * result + Integer.hashCode(consumedSourceLength);
        return result;
    }

    @Override
    public String toString() {
        return "SpellingInterpretation(label=" + label + ", replacement=" + replacement + ", kind=" + kind + ", consumedSourceLength=" + consumedSourceLength + ")";
    }
}
