/*
 * Heuristics that judge whether a piece of text reads like an enumeration, built on fixed cue-word
 * lists and an ordinal-word regex. looksLikeEnumeration is the main path. It takes
 * hasEnumerationCue as a veto, then uses the Resolver count, then enumeration commas after a
 * Chinese cue, and finally cue-word counts combined with punctuation and length.
 * countNonEmptySegments and countCueMatches stand apart as helpers, and create only forwards its
 * arguments into a LayoutSignal.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EnumerationDetector {
    public static final L3.n_2 emptyPattern = new L3.n_2("");
    /**
     * Case-insensitive, word-bounded match for first through fifth; looksLikeEnumeration counts
     * its hits only when Resolver gives no exact count.
     */
    public static final L3.n_2 ordinalPattern = new L3.n_2("(?i)\\b(first|second|third|fourth|fifth)\\b");
    public static final List listCueWordsA = p3.o_2.j0(new String[]{"", "", "", ""});
    public static final List listCueWordsB = p3.o_2.j0(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    public static final List listCueWordsC = p3.o_2.j0(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    public static final List listCueWordsD = p3.o_2.j0(new String[]{"", "", "", "", "", "", "", "", ""});

    /**
     * Returns true as soon as any listCueWordsB entry passes q_2.s0 with false; otherwise it tries
     * four fixed English phrases with true.
     */
    public static boolean hasEnumerationCue(String text) {
        List cueWords = listCueWordsB;
        if (!cueWords.isEmpty()) {
            Iterator it = cueWords.iterator();
            while (it.hasNext()) {
                if (L3.q_2.s0(text, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        return L3.q_2.s0(text, "three things", true)
                || L3.q_2.s0(text, "three items", true)
                || L3.q_2.s0(text, "three points", true)
                || L3.q_2.s0(text, "two directions", true);
    }

    public static boolean looksLikeEnumeration(String text) {
        // A positive cue vetoes the enumeration verdict before any counting is done.
        if (hasEnumerationCue(text)) {
            return false;
        }
        // An exact count from Resolver wins, and the ordinal regex result goes through K3.o_2.Y
        // only when that count is null; a count of 2 or more returns false.
        Integer primary = Resolver.INSTANCE.resolve(text).exactCount;
        int primaryCount = primary != null ? primary.intValue() : K3.o_2.Y(ordinalPattern.d(0, text));
        if (primaryCount >= 2) {
            return false;
        }
        List chineseCueWords = listCueWordsD;
        boolean chineseEnumeration = false;
        if (!chineseCueWords.isEmpty()) {
            Iterator it = chineseCueWords.iterator();
            while (it.hasNext()) {
                if (L3.q_2.s0(text, (String) it.next(), false)) {
                    chineseEnumeration = true;
                    break;
                }
            }
        }
        // Needs both a listCueWordsD hit and at least two U+3001 commas: with a hit, text holding
        // two such commas returns true here, while one comma falls through to the later checks.
        if (chineseEnumeration) {
            // count the enumeration commas (U+3001)
            int enumerationCommas = 0;
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '\u3001') {
                    enumerationCommas++;
                }
            }
            if (enumerationCommas >= 2) {
                return true;
            }
        }
        List cueWordsC = listCueWordsC;
        // count is how many listCueWordsC entries pass the q_2.s0 check, with each entry counted
        // at most once.
        int count = 0;
        if (!cueWordsC.isEmpty()) {
            for (Object obj : cueWordsC) {
                if (L3.q_2.s0(text, (String) obj, false) && ++count < 0) {
                    p3.o_2.o0();
                    throw null;
                }
            }
        }
        boolean cueLike = false;
        boolean hasConnector = L3.q_2.s0(text, "", false) || L3.q_2.s0(text, "", false);
        int totalPunctuation = 0;
        int i = 0;
        // Fullwidth commas, ASCII commas and U+3001 are counted together over the whole text.
        while (i < text.length()) {
            char c = text.charAt(i);
            boolean punctuation = c == '\uff0c' || c == ',' || c == '\u3001';
            int addend = punctuation ? 1 : 0;
            int addend2 = totalPunctuation + addend;
            i++;
            totalPunctuation = addend2;
        }
        // With no listCueWordsC hit the result stays false. With one or more hits, any one of
        // these is enough: hasConnector, two or more commas of the listed kinds, or a length of at
        // least 42 chars. For example, one hit in "a, b, c" gives two commas and returns true.
        if (count >= 1) {
            cueLike = hasConnector || totalPunctuation >= 2 || text.length() >= 42;
        }
        return cueLike;
    }

    /**
     * Counts the pieces from q_2.c1 that are still non-empty after q_2.s1, and returns null when
     * fewer than three remain; three such pieces give 3, two give null.
     */
    public static Integer countNonEmptySegments(String text) {
        Iterable pieces = L3.q_2.c1(text, new char[0]);
        ArrayList mapped = new ArrayList(p3.p_2.q0(pieces, 10));
        for (String piece : (Iterable<String>) pieces) {
            mapped.add(L3.q_2.s1(piece).toString());
        }
        ArrayList nonEmpty = new ArrayList();
        Iterator iterator = mapped.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String segment = (String) item;
            if (segment.length() > 0) {
                nonEmpty.add(item);
            }
        }
        int count = nonEmpty.size();
        if (count < 3) {
            return null;
        }
        return count;
    }

    /**
     * Counts the listCueWordsA entries that pass q_2.s0 with false, each entry at most once, so
     * the result never exceeds four.
     */
    public static int countCueMatches(String text) {
        List cueWords = listCueWordsA;
        int sum = 0;
        if (!cueWords.isEmpty()) {
            for (Object element : cueWords) {
                if (L3.q_2.s0(text, (String) element, false) && ++sum < 0) {
                    p3.o_2.o0();
                    throw null;
                }
            }
        }
        return sum;
    }

    /**
     * Passes every argument to LayoutSignal unchanged except frameTokens, which goes through
     * p3.n_2.D0 first.
     */
    public static LayoutSignal create(BlockLayout structure, OutputLayout ordering, Level confidence, Integer itemCountHint, List frameTokens, String reason) {
        return new LayoutSignal(structure, ordering, confidence, itemCountHint, p3.n_2.D0(frameTokens), reason);
    }
}
