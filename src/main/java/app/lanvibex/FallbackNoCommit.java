/*
 * Context decision listing missing terms. Equality and hashing delegate to the list, so two
 * decisions are equal exactly when their lists hold equal terms in the same order.
 */
package app.lanvibex;

import java.util.ArrayList;

public final class FallbackNoCommit implements AsrContextDecision {
    public final ArrayList missingTerms;

    public FallbackNoCommit(ArrayList arrayList) {
        this.missingTerms = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackNoCommit)) {
            return false;
        }
        return this.missingTerms.equals(((FallbackNoCommit) obj).missingTerms);
    }

    public final int hashCode() {
        return this.missingTerms.hashCode();
    }

    public final String toString() {
        return "FallbackNoCommit(missingTerms=" + this.missingTerms + ")";
    }
}
