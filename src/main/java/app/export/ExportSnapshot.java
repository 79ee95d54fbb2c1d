/*
 * Immutable capture of app settings, user terms and history. All three are refused when null, and
 * all three take part in equals and hashCode.
 */
package app.export;

import app.settings.AppSettings;
import hashing.HashHelper;
import java.util.List;

/**
 * Settings, user terms and history captured for an export.
 */
public final class ExportSnapshot {
    public final AppSettings settings;
    public final List userTerms;
    public final List history;

    public ExportSnapshot(AppSettings settings, List userTerms, List history) {
        D3.l_2.f(settings, "settings");
        D3.l_2.f(userTerms, "userTerms");
        D3.l_2.f(history, "history");
        this.settings = settings;
        this.userTerms = userTerms;
        this.history = history;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportSnapshot)) {
            return false;
        }
        ExportSnapshot other = (ExportSnapshot) o;
        if (!D3.l_2.a(this.settings, other.settings)) {
            return false;
        }
        // The lists are compared as wholes, so under the List equality contract the same terms in
        // a different order make two snapshots unequal.
        if (!D3.l_2.a(userTerms, other.userTerms)) {
            return false;
        }
        if (!D3.l_2.a(history, other.history)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The settings hash times 31 is combined with the user terms through
        // HashHelper.combineHash, and the history hash is added last without a further multiply.
        int result = settings.hashCode() * 31;
        int combined = HashHelper.combineHash(userTerms, result, 31);
        return history.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "ExportSnapshot(settings=" + settings + ", userTerms=" + userTerms + ", history=" + history + ")";
    }
}
