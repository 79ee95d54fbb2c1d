/*
 * Wraps a single pinyin key string with value equality. formatPinyinKey builds the same text that
 * toString returns, so callers holding only the raw string can print it the same way.
 */
package app.ime;

import java.util.Objects;

public final class TypingCandidatePinyinKey {
    public final String value;

    public TypingCandidatePinyinKey(String value) {
        this.value = value;
    }

    public static String formatPinyinKey(String value) {
        return "TypingCandidatePinyinKey(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypingCandidatePinyinKey && Objects.equals(value, ((TypingCandidatePinyinKey) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return formatPinyinKey(value);
    }
}
