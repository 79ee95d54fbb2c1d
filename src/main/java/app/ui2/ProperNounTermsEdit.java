/*
 * A value holder pairing an original and an edited term list; both must be non-null, and equality
 * compares each list with its own equals.
 */
package app.ui2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProperNounTermsEdit {
    public final List original;
    public final List edited;

    public ProperNounTermsEdit(List original, List edited) {
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(edited, "edited");
        this.original = original;
        this.edited = edited;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProperNounTermsEdit)) return false;
        ProperNounTermsEdit that = (ProperNounTermsEdit) other;
        if (!Intrinsics.areEqual(original, that.original)) return false;
        if (!Intrinsics.areEqual(edited, that.edited)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Computes 31 times the original's hash plus the edited's hash. For example, hashes 2 and
        // 5 give 67, and the swapped pair gives 31 * 5 + 2 = 157, so the order of the two lists
        // matters.
        return edited.hashCode() + ((original.hashCode() * 31));
    }

    @Override public String toString() {
        return "ProperNounTermsEdit(original=" + original + ", edited=" + edited + ")";
    }

}
