/*
 * Accepts a code point only when it is neither whitespace nor punctuation, as PunctuationUtil
 * judges its first UTF-16 char.
 */
package app.asr;

import java.util.function.IntPredicate;

public final class NonPunctuationPredicate implements IntPredicate {

    @Override // java.util.function.IntPredicate
    public final boolean test(int ch) {
        if (Character.isWhitespace(ch)) {
            return false;
        }
        return !PunctuationUtil.isPunctuation(Character.toChars(ch)[0]);
    }
}
