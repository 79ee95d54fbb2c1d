/*
 * Decides whether a char is punctuation by checking an ASCII set, then a full-width set, then the
 * char's Unicode general category. It also counts such chars in a string.
 */
package app.asr;

import java.util.Set;

public abstract class PunctuationUtil {

    public static final Set punctuation = L3.q_2.r1(",.;:!?\"'()[]{}<>-—–/\\|@#$%^&*_~`");
    public static final Set fullWidthPunctuation = L3.q_2.r1("\uff0c\u3002\uff1b\uff1a\uff01\uff1f\u300c\u300d\u300e\u300f\uff08\uff09\u3010\u3011\u300a\u300b\u3001\u2026\u2014\uff5e\u00b7\u201c\u201d\u2018\u2019");

    public static final boolean isPunctuation(char c) {
        Character ch = c;
        if (!punctuation.contains(ch)) {
            Character ch2 = c;
            if (!fullWidthPunctuation.contains(ch2)) {
                // Unicode punctuation and symbol categories.
                int cat = Character.getType(c);
                // The codes are Character's dash (20), start (21), end (22), connector (23), other
                // (24), initial-quote (29) and final-quote (30) punctuation types. So '+', a math
                // symbol missing from both sets, returns false.
                return cat == 24 || cat == 21 || cat == 22 || cat == 20 || cat == 23 || cat == 29 || cat == 30;
            }
        }
        return true;
    }

    public static final int countPunctuation(String text) {
        D3.l_2.f(text, "text");
        int count = 0;
        // Walks UTF-16 chars, so a character outside the BMP is tested as two surrogate halves,
        // and surrogates are not counted. Example: "a,b。" gives 2.
        for (int i = 0; i < text.length(); i++) {
            if (isPunctuation(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
