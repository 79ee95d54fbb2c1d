/*
 * Holds one pronunciation for the writer as four strings: locale, system, value and origin. They
 * are stored as given, and equals, hashCode and toString are value-based over all four.
 */
package app.lexicon;

import strings.StringUtils;

public final class UserLexiconV3WriterPronunciationInput {
    public final String locale;
    public final String system;
    public final String value;
    public final String origin;

    public UserLexiconV3WriterPronunciationInput(String locale, String system,
                                   String value, String origin) {
        this.locale = locale;
        this.system = system;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserLexiconV3WriterPronunciationInput)) return false;
        UserLexiconV3WriterPronunciationInput that = (UserLexiconV3WriterPronunciationInput) other;
        // Each of the four strings goes through D3.l_2.a; the first mismatch returns false.
        if (!D3.l_2.a(locale, that.locale)) return false;
        if (!D3.l_2.a(system, that.system)) return false;
        if (!D3.l_2.a(value, that.value)) return false;
        if (!D3.l_2.a(origin, that.origin)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // locale and origin are dereferenced directly, so hashing throws NullPointerException if
        // either is null, while system and value go through StringUtils.combineString; the order
        // is locale, system, value, origin.
        int result = locale.hashCode();
        result = StringUtils.combineString(result * 31, 31, system);
        result = StringUtils.combineString(result, 31, value);
        return result + origin.hashCode();
    }

    @Override
    public final String toString() {
        // Appends origin and the closing parenthesis through StringUtils.finishWith after the
        // other three fields.
        return StringUtils.finishWith(new StringBuilder("UserLexiconV3WriterPronunciationInput(locale=").append(locale)
                .append(", system=").append(system)
                .append(", value=").append(value)
                .append(", origin="), origin, ")");
    }
}
