/*
 * Value object for one pronunciation of a lexicon entry: a locale, a pronunciation system, the
 * pronunciation text and its PronunciationOrigin. The constructor assigns all fields first. It
 * then rejects the object when L3.q_2.I0 returns true for any of the three strings, checking
 * locale, then system, then value. origin is not checked, though hashCode dereferences it.
 * Equality compares the strings by value and origin by identity, which is enough for an enum.
 */
package app.ime;

import app.lexicon.PronunciationOrigin;
import java.util.Objects;

public final class LexiconPronunciation {
    public final String locale;
    public final String system;
    public final String value;
    public final PronunciationOrigin origin;

    public LexiconPronunciation(String locale, String system, String value, PronunciationOrigin origin) {
        this.locale = locale;
        this.system = system;
        this.value = value;
        this.origin = origin;
        if (L3.q_2.I0(locale)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (L3.q_2.I0(system)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (L3.q_2.I0(value)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LexiconPronunciation)) {
            return false;
        }
        LexiconPronunciation other = (LexiconPronunciation) o;
        if (!Objects.equals(locale, other.locale)) {
            return false;
        }
        if (!Objects.equals(system, other.system)) {
            return false;
        }
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        return origin == other.origin;
    }

    @Override
    public final int hashCode() {
        int result = locale.hashCode();
        result = result * 31 + system.hashCode();
        result = result * 31 + value.hashCode();
        return result * 31 + origin.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so searching logs for this object means
        // looking for UserLexiconPronunciation.
        return "UserLexiconPronunciation(locale=" + locale + ", system=" + system + ", value=" + value + ", origin="
                + origin + ")";
    }
}
