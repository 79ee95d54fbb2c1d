/*
 * Decides whether an output repeats preceding-context text more often than the source does,
 * returning PrecedingContextLeakGuardResult.EMPTY or a result carrying a leaked length and the
 * reason "preceding_context_leak". detectPrecedingContextLeak first runs an anchor check on the
 * unmasked texts and then a sliding 12-character window check on masked copies, stopping at the
 * first hit. The class holds no mutable state.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PrecedingContextLeakDetector {
    public static final PrecedingContextLeakDetector instance;
    /**
     * Runs from U+E000 through 63743 (U+F8FF), the Basic Multilingual Plane private use area of
     * 6400 characters; d and e are used below as inclusive bounds.
     */
    public static final I3.c_2 PRIVATE_USE_RANGE;
    public static final L3.n_2 URL_PATTERN;

    static {
        PrecedingContextLeakDetector precedingContextLeakDetector = new PrecedingContextLeakDetector();
        instance = precedingContextLeakDetector;
        URL_PATTERN = new L3.n_2("(?<![A-Za-z0-9_.+\\-])(?:https?://|www\\.)[a-z0-9][a-z0-9._~:/?#\\[\\]@!$&'()*+,;=%+-]*", 0);
        PRIVATE_USE_RANGE = new I3.c_2('\ue000', (char) 63743);
    }

    /**
     * Sends only the stretches before, between and after URL matches through
     * replaceTokensWithPlaceholders and copies each match unchanged, so terms inside URLs stay
     * unmasked; b().d serves as a match's start and b().e + 1 as the index after it.
     */
    public static String maskTextExceptUrls(String text, ArrayList placeholders, List terms) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        K3.l_2 urlMatches = URL_PATTERN.d(0, text);
        K3.k_2 matchIterator = new K3.k_2(urlMatches);
        while (matchIterator.hasNext()) {
            L3.k_2 matchResult = (L3.k_2) matchIterator.next();
            String beforeUrl = text.substring(i, matchResult.b().d);
            D3.l_2.e(beforeUrl, "substring(...)");
            sb.append(replaceTokensWithPlaceholders(beforeUrl, placeholders, terms));
            sb.append(matchResult.c());
            i = matchResult.b().e + 1;
        }
        String remainder = text.substring(i);
        D3.l_2.e(remainder, "substring(...)");
        sb.append(replaceTokensWithPlaceholders(remainder, placeholders, terms));
        String result = sb.toString();
        D3.l_2.e(result, "toString(...)");
        return result;
    }

    /**
     * Replaces term i with placeholders.get(i) in list order, so placeholders needs an entry for
     * every term. Order matters: with terms "ab" then "abc", "abc" has already become a
     * placeholder plus "c" by the time the second term is tried.
     */
    public static final String replaceTokensWithPlaceholders(String text, ArrayList placeholders, List terms) {
        Iterator it = terms.iterator();
        int i = 0;
        while (it.hasNext()) {
            String term = (String) it.next();
            int next = i + 1;
            if (i < 0) {
                p3.o_2.p0();
                throw null;
            }
            text = L3.x_2.k0(text, term, String.valueOf(((Character) placeholders.get(i)).charValue()), false);
            i = next;
        }
        return text;
    }

    /**
     * Each new search starts one character after the previous hit's start, not after its end; a
     * negative index ends the count.
     */
    public static int countOccurrences(String text, String term, boolean ignoreCase) {
        int index = L3.q_2.G0(text, term, 0, ignoreCase, 2);
        int i = 0;
        while (index >= 0) {
            i++;
            index = L3.q_2.D0(index + 1, text, term, ignoreCase);
        }
        return i;
    }

    // Reports output that repeats the preceding context beyond what the source text accounts for.
    public final PrecedingContextLeakGuardResult detectPrecedingContextLeak(String precedingContext, String output, String sourceText, List exemptTerms) {
        o3.o_2 texts;
        D3.l_2.f(output, "output");
        D3.l_2.f(exemptTerms, "exemptTerms");
        PrecedingContextLeakGuardResult noLeak = PrecedingContextLeakGuardResult.EMPTY;
        if (precedingContext == null || L3.q_2.I0(precedingContext)) {
            return noLeak;
        }
        if (output.length() == 0) {
            return noLeak;
        }
        String trimmedContext = L3.q_2.s1(precedingContext).toString();
        // Scans trimmedContext backwards for the last character n4.d_2.R accepts. tail is whatever
        // follows that character, or the whole string if no character is accepted, and is empty
        // when the last character itself is accepted.
        int length = trimmedContext.length() - 1;
        String tail;
        while (true) {
            if (-1 >= length) {
                tail = trimmedContext;
                break;
            }
            if (n4.d_2.R(trimmedContext.charAt(length))) {
                tail = trimmedContext.substring(length + 1);
                D3.l_2.e(tail, "substring(...)");
                break;
            }
            length--;
        }
        // Without a boundary character, only the last 12 characters are used as anchor
        String anchor = tail.length() == trimmedContext.length() ? L3.q_2.n1(trimmedContext, Math.min(trimmedContext.length(), 12)) : tail;
        boolean hasLetter = false;
        // The anchor survives only if it has at least 2 characters, one of them a
        // Character.isLetter letter: tail "ok" qualifies, while "42" or an empty tail gives null
        // and skips the anchor check.
        if (anchor.length() >= 2) {
            for (int i = 0; i < anchor.length(); i++) {
                if (Character.isLetter(anchor.charAt(i))) {
                    hasLetter = true;
                    break;
                }
            }
        }
        if (!hasLetter) {
            anchor = null;
        }
        Integer anchorLength = anchor != null ? Integer.valueOf(anchor.length()) : null;
        // Reports a leak of anchorLength characters when L3.x_2.o0 accepts the output with the
        // anchor and then the source is null, o0 rejects the source with outputTail, or outputTail
        // occurs more often in the output than in the source with ignoreCase true.
        if (anchorLength != null && L3.x_2.o0(L3.q_2.s1(output).toString(), anchor, true)) {
            int intValue = anchorLength.intValue();
            String outputTail = L3.q_2.m1(L3.q_2.s1(output).toString(), intValue);
            if (sourceText == null || !L3.x_2.o0(L3.q_2.s1(sourceText).toString(), outputTail, true) || countOccurrences(output, outputTail, true) > countOccurrences(sourceText, outputTail, true)) {
                return new PrecedingContextLeakGuardResult(intValue, "preceding_context_leak", false);
            }
        }
        // From here a null source counts as empty, so any window found in the output outnumbers
        // its zero source hits.
        if (sourceText == null) {
            sourceText = "";
        }
        // Empty exempt terms are dropped. The order left by p3.n_2.D0 and p3.n_2.d1 decides which
        // placeholder each term gets and the order of replacement.
        ArrayList arrayList = new ArrayList();
        for (Object obj : exemptTerms) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        List terms = p3.n_2.d1(p3.n_2.D0(arrayList), new spelling.hints.RankComparator(22));
        if (terms.isEmpty()) {
            texts = new o3.o_2(precedingContext, output, sourceText);
        } else {
            int size = terms.size();
            // Gathers the private-use characters already present in the raw context, output or
            // source; no placeholder may reuse them.
            HashSet hashSet = new HashSet();
            I3.a_2 charRange = PRIVATE_USE_RANGE;
            for (int i = 0; i < precedingContext.length(); i++) {
                char ch = precedingContext.charAt(i);
                char first = charRange.d;
                if (ch <= charRange.e && first <= ch) {
                    hashSet.add(Character.valueOf(ch));
                }
            }
            for (int i = 0; i < output.length(); i++) {
                char ch = output.charAt(i);
                char first = charRange.d;
                if (ch <= charRange.e && first <= ch) {
                    hashSet.add(Character.valueOf(ch));
                }
            }
            for (int i = 0; i < sourceText.length(); i++) {
                char ch = sourceText.charAt(i);
                char first = charRange.d;
                if (ch <= charRange.e && first <= ch) {
                    hashSet.add(Character.valueOf(ch));
                }
            }
            // Pick one private-use character not present in any text per exempt term
            ArrayList placeholders = new ArrayList(size);
            // Walks upward from U+E000, skipping used characters: if the context holds U+E000, the
            // first term gets U+E001. The walk ends at U+F8FF.
            char candidate = charRange.d;
            char last = charRange.e;
            if (candidate <= last) {
                while (placeholders.size() != size) {
                    if (!hashSet.contains(Character.valueOf(candidate))) {
                        placeholders.add(Character.valueOf(candidate));
                    }
                    if (candidate == last) {
                        break;
                    }
                    candidate = (char) (candidate + 1);
                }
            }
            // With too few free characters, masking is dropped for all three texts at once rather
            // than applied to only some terms.
            if (placeholders.size() != size) {
                placeholders = null;
            }
            if (placeholders == null) {
                texts = new o3.o_2(precedingContext, output, sourceText);
            } else {
                texts = new o3.o_2(maskTextExceptUrls(precedingContext, placeholders, terms), maskTextExceptUrls(output, placeholders, terms), maskTextExceptUrls(sourceText, placeholders, terms));
            }
        }
        String maskedContext = (String) texts.d;
        String maskedOutput = (String) texts.e;
        String maskedSource = (String) texts.f;
        // Window check: a 12-character slice of the masked context, starting anywhere from 0
        // through length - 12, counts as a leak when its L3.q_2.G0 index in the masked output is
        // non-negative and it occurs more often in the masked output than in the masked source,
        // with ignoreCase false.
        if (maskedContext.length() >= 12 && maskedOutput.length() >= 12) {
            int lastStart = maskedContext.length() - 12;
            if (lastStart >= 0) {
                int start = 0;
                while (true) {
                    int nextStart = start + 1;
                    String segment = maskedContext.substring(start, start + 12);
                    D3.l_2.e(segment, "substring(...)");
                    int index = L3.q_2.G0(maskedOutput, segment, 0, false, 6);
                    if (index >= 0 && countOccurrences(maskedOutput, segment, false) > countOccurrences(maskedSource, segment, false)) {
                        // Extends the match beyond 12 while context and output keep agreeing from
                        // the found index. For example, "abcdefghijklmn" copied from context start
                        // 0, with the following characters differing, returns 14. Lengths count
                        // masked characters, so each masked term counts as one.
                        int matched = 12;
                        while (start + matched < maskedContext.length() && index + matched < maskedOutput.length() && maskedContext.charAt(start + matched) == maskedOutput.charAt(index + matched)) {
                            matched++;
                        }
                        return new PrecedingContextLeakGuardResult(matched, "preceding_context_leak", false);
                    }
                    if (start == lastStart) {
                        break;
                    }
                    start = nextStart;
                }
            }
        }
        return noLeak;
    }
}
