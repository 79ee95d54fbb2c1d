/*
 * Pairs app settings with a provider catalog as a value: equals and hashCode combine both, with
 * hashCode computed as settings.hashCode() * 31 + catalog.hashCode().
 */
package app.asr;

import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings;
import java.util.LinkedHashMap;

public final class SessionProviderSnapshot {
    public final AppSettings settings;
    /**
     * Not null-checked, yet equals and hashCode call methods on it, so it must not be null; it is
     * stored as passed, so changing the map changes equality and hash.
     */
    public final LinkedHashMap catalog;

    public SessionProviderSnapshot(AppSettings settings, LinkedHashMap catalog) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        this.catalog = catalog;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionProviderSnapshot)) {
            return false;
        }
        SessionProviderSnapshot that = (SessionProviderSnapshot) other;
        return Intrinsics.areEqual(this.settings, that.settings) && this.catalog.equals(that.catalog);
    }

    public final int hashCode() {
        return this.catalog.hashCode() + (this.settings.hashCode() * 31);
    }

    public final String toString() {
        return "SessionProviderSnapshot(settings=" + this.settings + ", catalog=" + this.catalog + ")";
    }
}
