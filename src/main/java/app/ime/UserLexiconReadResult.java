/*
 * Bundles the entries and diagnostics of a user lexicon read; roundTripEntries is not taken from
 * the caller but always set to p3.v_2.d, and applicability is reported as Applicable without being
 * stored.
 */
package app.ime;

import java.util.List;

public final class UserLexiconReadResult {
    public final Object entries;
    public final UserLexiconReadDiagnostics diagnostics;
    public final List roundTripEntries;

    public UserLexiconReadResult(List entries, UserLexiconReadDiagnostics diagnostics) {
        p3.v_2 roundTripEntries = p3.v_2.d;
        this.entries = entries;
        this.diagnostics = diagnostics;
        this.roundTripEntries = roundTripEntries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserLexiconReadResult)) return false;
        UserLexiconReadResult userLexiconReadResult = (UserLexiconReadResult) other;
        if (!this.entries.equals(userLexiconReadResult.entries)) return false;
        if (!this.diagnostics.equals(userLexiconReadResult.diagnostics)) return false;
        return this.roundTripEntries.equals(userLexiconReadResult.roundTripEntries);
    }

    @Override
    public int hashCode() {
        // Every instance starts its hash from the same Applicable constant, so only entries,
        // diagnostics and roundTripEntries tell results apart, matching equals.
        int result = ApplicabilityState.Applicable.hashCode() * 31;
        result = (this.entries.hashCode() + result) * 31;
        // Hashes diagnostics through its counts map, which gives the same value as
        // diagnostics.hashCode.
        result = (this.diagnostics.counts.hashCode() + result) * 31;
        return this.roundTripEntries.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserLexiconReadResult(applicability=");
        sb.append(ApplicabilityState.Applicable);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", diagnostics=");
        sb.append(this.diagnostics);
        sb.append(", roundTripEntries=");
        sb.append(this.roundTripEntries);
        sb.append(")");
        return sb.toString();
    }
}
