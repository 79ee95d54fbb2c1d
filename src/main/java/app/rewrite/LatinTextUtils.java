package app.rewrite;

import java.util.List;

/** Latin text checks. */
public abstract class LatinTextUtils {
    public static final L3.n_2 latinWordRegex = new L3.n_2("[A-Za-z]+");

    /** True for text of at least three chars that has an uppercase ASCII letter or is not a common word ({@link CommonWords}). */
    public static final boolean isSignificantLatin(String str) {
        // Two characters or fewer are never significant, even "AB".
        if (str.length() < 3) {
            return false;
        }
        int i = 0;
        while (true) {
            if (i >= str.length()) {
                // Reached only when no uppercase letter was found; the common-word check decides the result
                // then.
                if (CommonWords.isCommonWord(str)) {
                    return false;
                }
                break;
            }
            char ch = str.charAt(i);
            // Characters from 'A' up to but not including '[' are A to Z.
            if ('A' <= ch && ch < '[') {
                break;
            }
            i++;
        }
        return true;
    }

    /** True when the text has fewer than three ASCII letters or is a pure Latin term. */
    public static final boolean isShortOrPureLatinTerm(String str) {
        int i = 0;
        int letters = 0;
        while (true) {
            if (i >= str.length()) {
                break;
            }
            char ch = str.charAt(i);
            // Only ASCII letters count, so "ab中文" counts 2 and returns true without consulting
            // TermText.
            if (('A' <= ch && ch < '[') || ('a' <= ch && ch < '{')) {
                letters++;
            }
            i++;
        }
        return letters < 3 || TermText.isPureLatinTerm(str);
    }

    public static final List latinWords(String str) {
        return K3.o_2.n0(K3.o_2.h0(latinWordRegex.d(0, str), new RuleMapper(11)));
    }
}
