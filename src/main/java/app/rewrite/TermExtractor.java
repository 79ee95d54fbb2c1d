/*
 * Collects likely technical terms from a text in a fixed order. First come version strings and
 * hyphen or underscore compounds, then the always-kept words when they stand as whole tokens. Last
 * come short words that either map to a known acronym or look like one near a topic keyword. Terms
 * go into a LinkedHashSet, so duplicates are dropped and first-found order is kept in the returned
 * list.
 */
package app.rewrite;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public final class TermExtractor {
    /**
     * Matches tokens like v1.2 or v2.0.3-beta: a lowercase v, two to five dot-separated numbers
     * and an optional - or + suffix. No letter, digit or underscore may touch either side.
     */
    public static final L3.n_2 versionPattern = new L3.n_2("(?<![A-Za-z0-9_])v\\d+(?:\\.\\d+){1,4}(?:[-+][A-Za-z0-9.]+)?(?![A-Za-z0-9_])", 0);
    /**
     * Needs at least one - or _ joint, so foo-bar and a_b2 match but plain foo does not.
     */
    public static final L3.n_2 hyphenatedTermPattern = new L3.n_2("(?<![A-Za-z0-9_])[A-Za-z][A-Za-z0-9]*(?:[-_][A-Za-z0-9]+)+(?![A-Za-z0-9_])");
    /**
     * Two to eight characters starting with a letter, so longer words never reach the acronym
     * checks.
     */
    public static final L3.n_2 shortWordPattern = new L3.n_2("(?<![A-Za-z0-9_])[A-Za-z][A-Za-z0-9]{1,7}(?![A-Za-z0-9_])");
    public static final Set alwaysKeptTerms = p3.D_2.D0(new String[]{"provider", "stack"});
    public static final Set stopWords = p3.D_2.D0(new String[]{"an", "the", "and", "or", "but", "so", "yet", "nor", "of", "to", "in", "on", "at", "by", "for", "with", "from", "as", "off", "out", "up", "into", "onto", "over", "is", "be", "am", "are", "was", "were", "been", "being", "do", "did", "does", "done", "has", "had", "have", "may", "can", "will", "would", "could", "should", "shall", "must", "might", "it", "its", "he", "him", "his", "she", "her", "we", "us", "you", "your", "they", "them", "this", "that", "these", "those", "any", "all", "one", "two", "no", "not", "now", "new", "get", "got", "see", "saw", "let", "let's", "say", "way", "ok", "yes", "yep", "ya"});
    public static final L3.n_2 contextKeywordPattern = new L3.n_2("(Android|Compose|Kotlin|Quick|Panel|cache|case|commit|debug|model|provider|review|stack|stability|版本|编号|接口|模型|推理|显存|日志|埋点|算法|代码|产品|重构)", 0);

    public static boolean containsToken(final String text, String token) {
        // Quoting keeps characters such as . or + in the token literal. The lookarounds stop a
        // match inside a longer word, so stack is not found in stacked.
        String quotedValue = Pattern.quote(token);
        D3.l_2.e(quotedValue, "quote(...)");
        String value = "(?<![A-Za-z0-9_])" + quotedValue + "(?![A-Za-z0-9_])";
        D3.l_2.f(value, "pattern");
        Pattern pattern = Pattern.compile(value, B1.d_2.a(2));
        D3.l_2.e(pattern, "compile(...)");
        return pattern.matcher(text).find();
    }

    public static List extractTerms(final String text, Set acronymCanonicals) {
        Collection terms = new LinkedHashSet();
        K3.k_2 versionMatches = new K3.k_2(TermExtractor.versionPattern.d(0, text));

        while (versionMatches.hasNext()) {
            terms.add(((L3.k_2) versionMatches.next()).c());
        }

        K3.k_2 hyphenatedMatches = new K3.k_2(TermExtractor.hyphenatedTermPattern.d(0, text));

        while (hyphenatedMatches.hasNext()) {
            terms.add(((L3.k_2) hyphenatedMatches.next()).c());
        }

        // These words are added whenever they appear as whole tokens, with no stop-word or acronym
        // test.
        for (Object term : alwaysKeptTerms) {
            if (containsToken(text, (String) term)) {
                terms.add(term);
            }
        }

        K3.k_2 wordMatches = new K3.k_2(TermExtractor.shortWordPattern.d(0, text));

        while (wordMatches.hasNext()) {
            L3.k_2 matchResult = (L3.k_2) wordMatches.next();
            String word = matchResult.c();
            // Stop words are compared in lower case, so The and THE are dropped just like the.
            String lowerCase = word.toLowerCase(Locale.ROOT);
            D3.l_2.e(lowerCase, "toLowerCase(...)");
            if (!stopWords.contains(lowerCase)) {
                String acronym = word.toUpperCase(Locale.ROOT);
                D3.l_2.e(acronym, "toUpperCase(...)");

                // A word with a digit or written all in capitals looks like an acronym.
                boolean looksLikeAcronym;
                digitCheck: {
                    for (int index = 0; index < word.length(); ++index) {
                        if (Character.isDigit(word.charAt(index))) {
                            looksLikeAcronym = true;
                            break digitCheck;
                        }
                    }

                    // A word with no digit qualifies only if upper-casing leaves it unchanged. For
                    // example, GPU passes and Gpu does not, while gpu2 passes through the digit
                    // check.
                    looksLikeAcronym = word.equals(acronym);
                }

                // A word whose upper-case form is in acronymCanonicals is added in upper case
                // whatever its context, so gpu becomes GPU.
                if (acronymCanonicals.contains(acronym)) {
                    terms.add(acronym);
                } else if (looksLikeAcronym) {
                    I3.e_2 range = matchResult.b();
                    // Takes the text from range.d - 18 up to but not including range.e + 19,
                    // clamped to the text bounds. For example, range 5..7 in a 100-character text
                    // gives substring(0, 26).
                    String context = text.substring(Math.max(0, range.d - 18), Math.min(text.length(), range.e + 19));
                    D3.l_2.e(context, "substring(...)");
                    // An acronym-like word is kept only when a keyword such as Android, cache or
                    // 模型 appears in that window.
                    if (TermExtractor.contextKeywordPattern.a((CharSequence) context)) {
                        terms.add(acronym);
                    }
                }
            }
        }

        return p3.n_2.i1(terms);
    }
}
