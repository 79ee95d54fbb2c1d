/*
 * Wraps the counts map from a user lexicon read and gives it value equality, hashing and printing
 * through the map itself.
 */
package app.ime;

import java.util.Map;

public final class UserLexiconReadDiagnostics {
    public final Map counts;

    public UserLexiconReadDiagnostics(Map map) {
        this.counts = map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserLexiconReadDiagnostics)) return false;
        UserLexiconReadDiagnostics userLexiconReadDiagnostics = (UserLexiconReadDiagnostics) other;
        return D3.l_2.a(this.counts, userLexiconReadDiagnostics.counts);
    }

    @Override
    public int hashCode() {
        // Equals the map's own hash, which UserLexiconReadResult reuses directly.
        return this.counts.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserLexiconReadDiagnostics(counts=");
        sb.append(this.counts);
        sb.append(")");
        return sb.toString();
    }
}
