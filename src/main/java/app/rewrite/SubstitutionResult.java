/*
 * Immutable outcome of a substitution pass: the resulting text plus the ids of entries that
 * matched and of those that were suppressed. The constructor checks that text and
 * suppressedEntryIds are non-null.
 */
package app.rewrite;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class SubstitutionResult {
    public final String text;
    /**
     * Stored as Object although the constructor takes a Set. equals and hashCode call methods on
     * it directly, so it must be non-null.
     */
    public final Object matchedEntryIds;
    public final Set suppressedEntryIds;

    public SubstitutionResult(String text, Set matchedEntryIds, Set suppressedEntryIds) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(suppressedEntryIds, "suppressedEntryIds");
        this.text = text;
        this.matchedEntryIds = matchedEntryIds;
        this.suppressedEntryIds = suppressedEntryIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubstitutionResult)) {
            return false;
        }
        SubstitutionResult substitutionResult = (SubstitutionResult) obj;
        if (!Intrinsics.areEqual(this.text, substitutionResult.text)) {
            return false;
        }
        return this.matchedEntryIds.equals(substitutionResult.matchedEntryIds) && Intrinsics.areEqual(this.suppressedEntryIds, substitutionResult.suppressedEntryIds);
    }

    @Override
    public final int hashCode() {
        // Folds text, matchedEntryIds and suppressedEntryIds in that order with multiplier 31.
        return this.suppressedEntryIds.hashCode() + ((this.matchedEntryIds.hashCode() + (this.text.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SubstitutionResult(text=" + this.text + ", matchedEntryIds=" + this.matchedEntryIds + ", suppressedEntryIds=" + this.suppressedEntryIds + ")";
    }
}
