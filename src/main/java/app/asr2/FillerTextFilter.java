/*
 * Decides whether a piece of text is only filler, such as a hesitation sound or a stock closing
 * phrase, once wrapping and trailing punctuation are removed. normalize repeatedly peels a
 * matching outer pair listed in bracketPairs, then drops trailing characters found in
 * trailingPunctuation. isFiller lower-cases that result with Locale.ROOT and looks it up in
 * fillerWords. The three static collections are filled once in the static block and are only read
 * by both methods.
 */
package app.asr2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class FillerTextFilter {
    public static final List<o3.i_2> bracketPairs;
    public static final HashSet<java.lang.String> fillerWords;
    public static final Set<Character> trailingPunctuation;

    public static final boolean isFiller(java.lang.String text) {
        // Null counts as filler, and so does text that is empty after normalize.
        if (text == null) {
            return true;
        }
        java.lang.String normalized = normalize(text);
        if (normalized.length() == 0) {
            return true;
        }
        HashSet filler = fillerWords;
        // Locale.ROOT keeps lower-casing the same on every device locale. fillerWords was
        // lower-cased the same way, so "Thank You" matches "thank you".
        String lowerCase = normalized.toLowerCase(Locale.ROOT);
        D3.l_2.e(lowerCase, "toLowerCase(...)");
        return filler.contains(lowerCase);
    }

    public static final java.lang.String normalize(java.lang.String text) {
        D3.l_2.f(text, "text");
        java.lang.String trimmed = L3.q_2.s1(text).toString();

        // strip enclosing bracket or quote pairs, then trailing punctuation
        boolean changed = true;
        // Each pass removes at most one outer pair, and length >= 2 means first and last are
        // separate characters. Example: "《(嗯)》" loses 《 》 to give "(嗯)", then ( ) to give "嗯". The
        // next pass stops because the length is below 2.
        while (changed && trimmed.length() >= 2) {
            changed = false;
            char first = L3.q_2.y0(trimmed);
            char last = L3.q_2.J0(trimmed);

            o3.i_2 pair = null;
            for (o3.i_2 p : bracketPairs) {
                if ((Character) p.d == first && (Character) p.e == last) {
                    pair = p;
                    break;
                }
            }

            if (pair != null) {
                // Only the first and last characters are cut, and the loop runs again so nested
                // pairs are removed one layer at a time.
                trimmed = trimmed.substring(1, trimmed.length() - 1);
                D3.l_2.e(trimmed, "substring(...)");
                trimmed = L3.q_2.s1(trimmed).toString();
                changed = true;
            }
        }
        // Trailing punctuation is removed one character at a time until the last character is not
        // in the set or nothing is left. So "thanks!!" becomes "thanks", and "。。" becomes empty.
        while (trimmed.length() > 0) {
            char lastChar = L3.q_2.J0(trimmed);
            if (trailingPunctuation.contains(Character.valueOf(lastChar))) {
                trimmed = L3.q_2.u1(L3.q_2.v0(trimmed, 1)).toString();
            } else {
                break;
            }
        }
        return trimmed;
    }

    static {

        // Entries are lower-cased into a HashSet, so a match needs the whole normalized text to
        // equal one entry, not merely contain it.
        Iterable<java.lang.String> fillers = (Iterable<java.lang.String>) p3.D_2.D0(new java.lang.String[]{"嗯", "嗯嗯", "唔", "啊", "呃", "额", "呃呃", "咳", "咳咳", "\u5509", "哎", "em", "um", "uh", "hmm", "mmm", "you", "bye", "goodbye", "thanks", "thank you", "thanks for watching", "thank you for watching",});
        HashSet<java.lang.String> fillersSet = new HashSet<>();
        Iterator iterator = fillers.iterator();
        while (iterator.hasNext()) {
            String f = (String) iterator.next();
            String lower = f.toLowerCase(Locale.ROOT);
            D3.l_2.e(lower, "toLowerCase(...)");
            fillersSet.add(lower);
        }
        fillerWords = fillersSet;

        // Only the first pair whose opener and closer both match is used. The straight double
        // quote is paired with itself, so a quoted "um" is unwrapped too.
        o3.i_2[] pairs = new o3.i_2[]{new o3.i_2('（', '）'), new o3.i_2('(', ')'), new o3.i_2('[', ']'), new o3.i_2('【', '】'), new o3.i_2('{', '}'), new o3.i_2('<', '>'), new o3.i_2('《', '》'), new o3.i_2('「', '」'), new o3.i_2('『', '』'), new o3.i_2('"', '"'), new o3.i_2('“', '”'), new o3.i_2('‘', '’')};
        bracketPairs = p3.o_2.j0(pairs);
        // ASCII and full-width forms of the same marks are both listed, plus the ellipsis
        // character.
        Character[] trailing = new Character[]{'.', '。', '!', '！', '?', '？', ',', '，', ';', '；', ':', '：', '…'};
        Set<Character> trailingSet = p3.D_2.D0(trailing);
        trailingPunctuation = trailingSet;
    }

}
