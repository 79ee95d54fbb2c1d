/*
 * Immutable option set for local landing: the language, the itnEnabled and properNounEnabled
 * flags, the proper-noun term list, and a lenient mixed-script flag. equals and hashCode cover all
 * five fields in the same order.
 */
package app.asr;

import java.util.List;

public final class LocalLandingOptions {
    /**
     * Only language is passed to D3.l_2.f; properNounTerms is stored by reference, so later
     * changes to the caller's list change the results of equals and hashCode.
     */
    public LocalLandingOptions(String language, List properNounTerms, boolean itnEnabled, boolean properNounEnabled, boolean lenientMixedScript) {
        D3.l_2.f(language, "language");
        this.itnEnabled = itnEnabled;
        this.properNounEnabled = properNounEnabled;
        this.properNounTerms = properNounTerms;
        this.language = language;
        this.lenientMixedScript = lenientMixedScript;
    }

    public final boolean itnEnabled;

    public final boolean properNounEnabled;

    /**
     * The list is kept even when properNounEnabled is false; nothing in this class ties the two
     * together.
     */
    public final List properNounTerms;

    public final String language;

    public final boolean lenientMixedScript;

    public String toString() {
        return "LocalLandingOptions(itnEnabled=" + this.itnEnabled + ", properNounEnabled=" + this.properNounEnabled + ", properNounTerms=" + this.properNounTerms + ", language=" + this.language + ", lenientMixedScript=" + this.lenientMixedScript + ")";
    }

    public int hashCode() {
        // The order of fields in the hash chain differs from the constructor's parameter order but
        // matches toString and equals; reordering it changes hash values without affecting
        // correctness.
        int result = Boolean.hashCode(this.itnEnabled);
        result = result * 31 + Boolean.hashCode(this.properNounEnabled);
        result = result * 31 + this.properNounTerms.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + Boolean.hashCode(this.lenientMixedScript);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalLandingOptions)) {
            return false;
        }
        LocalLandingOptions that = (LocalLandingOptions) other;
        // The booleans are compared directly and the list and language through D3.l_2.a, so a
        // change in any one flag makes two option sets unequal.
        return this.itnEnabled == that.itnEnabled && this.properNounEnabled == that.properNounEnabled && D3.l_2.a(this.properNounTerms, that.properNounTerms) && D3.l_2.a(this.language, that.language) && this.lenientMixedScript == that.lenientMixedScript;
    }
}
