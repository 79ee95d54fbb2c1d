/*
 * Text helpers for a Latin-script term lexicon: they turn lexicon lines broken into parts at '|'
 * into Terms, decide whether a surface is a plain Latin term, compute a normalized edit distance,
 * derive a compact phonetic key and build SceneTarget entries from it, and join adjacent token
 * boundaries into one TextRange. buildEntry relies on phoneticKey and normalizeSpaces, and
 * parseLexiconLines relies on countLatinLetters and normalizeSpaces. The static patterns are
 * compiled once at class load, and none of the methods writes static state.
 */
package app.rewrite;

import app.text.TextRange;
import app.ui2.ComposeUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class TermText {

    public static final L3.n_2 latinWordPattern;

    public static final L3.n_2 whitespacePattern;

    /**
     * A shared ReplacementResult with empty text and every numeric field zero.
     */
    public static final ReplacementResult emptyEntry;

    public static volatile o3.i_2 cachedIndex;

    static {
        emptyEntry = new ReplacementResult("", 0, 0, 0, 0, 0L);
        // Matches runs of ASCII letters only, so digits and accented letters split words.
        latinWordPattern = new L3.n_2("[A-Za-z]+");
        whitespacePattern = new L3.n_2("\\s+");
    }

    public static boolean isLatinLetter(char ch) {
        // Only ASCII A–Z and a–z count; accented or fullwidth letters return false.
        return 'A' <= ch && ch < '[' || 'a' <= ch && ch < '{';
    }

    public static boolean isPureLatinTerm(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "surface");
            StringBuilder builder = new StringBuilder();
            int length = str.length();
            for (int index = 0; index < length; index++) {
                char ch = str.charAt(index);
                boolean matches = TermText.isLatinLetter(ch);
                if (matches) {
                    builder.append(ch);
                }
            }
            String letters = builder.toString();
            Intrinsics.checkNotNullExpressionValue(letters, "toString(...)");
            // Fewer than 2 ASCII letters anywhere in the surface fails at once, so A or 1x is
            // never a pure term.
            if (letters.length() < 2) {
                return false;
            } else {
                // Finishing this loop means every ASCII letter is uppercase, e.g. API or B2B,
                // which return true; the first lowercase letter hands control to the checks
                // inside.
                for (int i = 0; i < letters.length(); i++) {
                    char current = letters.charAt(i);
                    boolean isCapital = ('A' <= current && current < '[');
                    if (!isCapital) {
                        // Mixed case is rejected; an all-lowercase term must consist of common words.
                        for (int x = 0; x < str.length(); x++) {
                            char c = str.charAt(x);
                            boolean hasUpperCase = ('A' <= c && c < '[');
                            if (hasUpperCase) {
                                return false;
                            }
                        }

                        // Words are the ASCII letter runs of the surface, such as hello and world,
                        // mapped through RuleMapper(12); each must pass CommonWords.isCommonWord,
                        // and an empty list fails.
                        List words = K3.o_2.n0(
                                K3.o_2.h0(latinWordPattern.d(0, str), new RuleMapper(12)));
                        if (words.isEmpty()) {
                            return false;
                        }
                        Iterator it = words.iterator();
                        while (it.hasNext()) {
                            String element = (String) it.next();
                            boolean allCommon = CommonWords.isCommonWord(element);
                            if (!allCommon) {
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            // rethrow raises the caught throwable itself, checked or not, instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    public static int countLatinLetters(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (isLatinLetter(str.charAt(i))) count++;
        }
        return count;
    }

    /**
     * Lowercases with Locale.ROOT after L3.q_2.s1, then hands the result to whitespacePattern.j
     * with a single space; parseLexiconLines uses the result as its duplicate key and buildEntry
     * stores it in SceneTarget.
     */
    public static String normalizeSpaces(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        String trimmed = L3.q_2.s1(str).toString();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        return whitespacePattern.j(lower, " ");
    }

    // Optimal string alignment distance divided by the longer length.
    public static double editSimilarity(String str, String other) {
        // Identical strings, two empty ones included, give 0.0; the longerLen guard keeps the
        // final division from dividing by zero.
        if (str.equals(other)) return 0.0;
        int longerLen = Math.max(str.length(), other.length());
        if (longerLen == 0) return 0.0;

        int dist;
        // With one side empty, the distance is the other side's length, so the ratio is 1.0; e.g.
        // an empty string against abc gives 3/3.
        if (str.length() == 0) {
            dist = other.length();
        } else if (other.length() == 0) {
            dist = str.length();
        } else {
            // Three rolling rows: prev2 holds row i-2 for the transposition step, prev holds row
            // i-1 and curr holds row i, so memory grows with other.length() only.
            int[] prev2 = new int[other.length() + 1];
            int[] prev = new int[other.length() + 1];
            for (int i = 0; i < other.length() + 1; i++) {
                prev[i] = i;
            }
            int[] curr = new int[other.length() + 1];
            for (int i = 1; i <= str.length(); i++) {
                curr[0] = i;
                for (int j = 1; j <= other.length(); j++) {
                    int cost = str.charAt(i - 1) == other.charAt(j - 1) ? 0 : 1;
                    int val = Math.min(prev[j] + 1, Math.min(curr[j - 1] + 1, prev[j - 1] + cost));
                    // An adjacent swap costs 1 instead of 2; for ab against ba the last cell drops
                    // from 2 to prev2[0]+1 = 1, giving 1/2 = 0.5.
                    if (i > 1 && j > 1 && str.charAt(i - 1) == other.charAt(j - 2) && str.charAt(i - 2) == other.charAt(j - 1)) {
                        val = Math.min(val, prev2[j - 2] + 1);
                    }
                    curr[j] = val;
                }
                // The oldest row becomes the next curr; its stale cells do no harm because curr[0]
                // and each curr[j] are written before they are read.
                int[] temp = prev2;
                prev2 = prev;
                prev = curr;
                curr = temp;
            }
            // After the final rotation, the last computed row is in prev, not curr.
            dist = prev[other.length()];
        }
        return (double) dist / longerLen;
    }

    public static ArrayList parseLexiconLines(List list) {
        Intrinsics.checkNotNullParameter(list, "lines");
        HashSet seen = new HashSet();
        ArrayList result = new ArrayList();

        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) break;

            String line = (String) iterator.next();
            String trimmed = L3.q_2.s1(line).toString();
            // Lines that are empty after L3.q_2.s1, or that L3.x_2.o0 flags for "#", are skipped.
            if (trimmed.length() == 0 || L3.x_2.o0(trimmed, "#", false)) continue;

            Iterable split = L3.q_2.c1(trimmed, new char[]{'|'});
            List parts = new ArrayList(
                    p3.p_2.q0(split, 10));
            Iterator partIterator = split.iterator();
            while (partIterator.hasNext()) {
                String part = (String) partIterator.next();
                String partTrimmed = L3.q_2.s1(part).toString();
                parts.add(partTrimmed);
            }
            // Each part passes through s1 and empty parts are dropped before p3.n_2.K0 picks the
            // canonical; a null pick skips the line.
            List validParts = new ArrayList();
            for (Object part : parts) {
                boolean hasContent = ((CharSequence) part).length() > 0;
                if (hasContent) validParts.add(part);
            }
            List parts_filtered = validParts;
            String canonical = (String) p3.n_2.K0(parts_filtered);
            if (canonical == null) continue;

            // The canonical needs at least 3 ASCII letters, so a line whose canonical is AI or 3D
            // is dropped with all its aliases.
            if (countLatinLetters(canonical) < 3) continue;

            // Duplicates are keyed on normalizeSpaces(canonical), so the first line for a key wins
            // and later ones are ignored whole; canonicals rejected above never enter seen.
            boolean duplicate = !seen.add(normalizeSpaces(canonical));
            if (!duplicate) {
                // Aliases are the parts p3.n_2.E0 returns for argument 1, and each also needs at
                // least 3 ASCII letters; short aliases are dropped while the Term itself is kept.
                Iterable rest = p3.n_2.E0(parts_filtered, 1);
                List validAliases = new ArrayList();
                for (Object alias : rest) {
                    String aliasStr = (String) alias;
                    boolean isValid = countLatinLetters(aliasStr) >= 3;
                    if (isValid) validAliases.add(alias);
                }
                List aliases = validAliases;
                Term entry = new Term(canonical, (ArrayList) aliases);
                result.add(entry);
                // Parsing stops once 200 Terms are collected, so no further lines are read.
                boolean reachedMax = result.size() >= 200;
                if (reachedMax) break;
            }
        }
        return result;
    }

    // Rough phonetic key: letters only, consonant-like spelling folded, vowels dropped, runs collapsed.
    public static String phoneticKey(String str) {
        StringBuilder nospaces = new StringBuilder(str.length());

        // Only ASCII letters survive, lowercased, so digits, spaces and other scripts vanish; with
        // no ASCII letter at all the method returns the empty string.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isLatinLetter(c)) {
                nospaces.append(Character.toLowerCase(c));
            }
        }
        String s = nospaces.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        if (s.length() == 0) return "";
        String s2 = L3.x_2.k0(s, "ph", "f", false);
        String s3 = L3.x_2.k0(s2, "ck", "k", false);
        String s4 = L3.x_2.l0(s3, 'y', 'i');
        StringBuilder mapped = new StringBuilder(s4.length());
        for (int i = 0; i < s4.length(); i++) {
            char c = s4.charAt(i);
            // Vowels a, e, i, o and u are dropped and q, c and k all become k; every other letter
            // passes through unchanged.
            switch (c) {
                case 'a':
                case 'e':
                case 'i':
                case 'o':
                case 'u':
                    break;
                case 'q':
                case 'c':
                case 'k':
                    mapped.append('k');
                    break;
                default:
                    mapped.append(c);
                    break;
            }
        }
        String final_str = mapped.toString();
        Intrinsics.checkNotNullExpressionValue(final_str, "toString(...)");
        // If dropping vowels leaves nothing, as for aei, the key falls back to the string before
        // this vowel step.
        String result = final_str.length() != 0 ? final_str : s4;

        StringBuilder cleaned = new StringBuilder(result.length());
        // Adjacent repeats collapse to one character, so a mapped kkt becomes kt.
        for (int i = 0; i < result.length(); i++) {
            char current = result.charAt(i);
            if (cleaned.length() == 0 || L3.q_2.J0(cleaned) != current) {
                cleaned.append(current);
            }
        }
        String final_cleaned = cleaned.toString();
        Intrinsics.checkNotNullExpressionValue(final_cleaned, "toString(...)");

        return final_cleaned;
    }

    public static SceneTarget buildEntry(String str, String target, boolean enabled) {
        String phonetic = phoneticKey(str);
        // No ASCII letter means no phonetic key, so the method returns null instead of an entry.
        if (phonetic.length() == 0) return null;

        Character firstLetter = null;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (isLatinLetter(ch)) {
                firstLetter = ch;
                break;
            }
        }
        if (firstLetter == null) return null;

        // SceneTarget receives the target, normalizeSpaces(str), the phonetic key,
        // ComposeUtils.encode(str), the first ASCII letter lowercased and the enabled flag, in
        // that order; for Zeta that letter is z.
        char firstLower = Character.toLowerCase(firstLetter.charValue());
        return new SceneTarget(target, normalizeSpaces(str), phonetic, ComposeUtils.encode(str), firstLower, enabled);
    }

    // Joins tokens [start, start + length) into one span if only single spaces separate them.
    public static TextRange extractSpan(int start, int length, String text, List boundaries) {
        // length counts tokens; with length 1 the loop is skipped and the span is that single
        // token.
        int endIdx = start + length - 1;
        for (int i = start; i < endIdx; i++) {
            // Each boundary's d value is used as a token start offset and its e value as an end
            // offset into text.
            int currentEnd = ((Number) ((o3.i_2) boundaries.get(i)).e).intValue();
            int nextStart = ((Number) ((o3.i_2) boundaries.get(i + 1)).d).intValue();
            // Touching tokens and gaps containing any char other than ' ', such as a tab or
            // punctuation, return null; e.g. text ab cd with tokens (0,2) and (3,5), start 0 and
            // length 2 gives TextRange(0, 5, ab cd).
            if (currentEnd == nextStart) return null;

            for (int idx = currentEnd; idx < nextStart; idx++) {
                char gap = text.charAt(idx);
                if (gap != ' ') return null;
            }
        }
        int spanStart = ((Number) ((o3.i_2) boundaries.get(start)).d).intValue();
        int spanEnd = ((Number) ((o3.i_2) boundaries.get(endIdx)).e).intValue();
        String spanText = text.substring(spanStart, spanEnd);
        Intrinsics.checkNotNullExpressionValue(spanText, "substring(...)");
        return new TextRange(spanStart, spanEnd, spanText);
    }

    /**
     * The cast to type parameter T is unchecked at runtime, so a checked Throwable escapes without
     * a throws clause; the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
