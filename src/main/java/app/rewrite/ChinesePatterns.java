/*
 * Holds static patterns, character sets and a digit table for matching digit runs and their
 * written-character forms, plus helpers that take an I3.g_2 range whose d and e the code treats as
 * first and last index. classify and normalizeDigits both start from excerpt, with 32 and 16
 * characters of context; classify then consults RewriteGuards and the keyword patterns.
 * isBoundaryClean steps outward over separators found by isWhitespaceOrDash. All state is static
 * and final, set once at class load.
 */
package app.rewrite;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class ChinesePatterns {
    /**
     * Each quote set has four members; the ASCII double and single quote appear in both, so a
     * straight quote counts as opening and as closing.
     */
    public static final Set openingQuotes = p3.D_2.D0(new Character[]{'"', '\'', '\u201c', '\u2018'});
    public static final Set closingQuotes = p3.D_2.D0(new Character[]{'"', '\'', '\u201d', '\u2019'});
    /**
     * By chineseDigitMap its characters read 6, then either character that maps to 1, then 8: the
     * written form of the 618 that the next two patterns spell in ASCII.
     */
    public static final L3.n_2 sixEightPattern = new L3.n_2("\u516d[\u5e7a\u4e00]\u516b");
    public static final L3.n_2 literal618Pattern = new L3.n_2("618");
    /**
     * The lookarounds reject 618 touching a letter, digit or underscore, so "a618" and "6180" do
     * not match while "sale 618!" does.
     */
    public static final L3.n_2 sixEightBoundedPattern = new L3.n_2("(?<![A-Za-z0-9_])618(?![A-Za-z0-9_])");
    /**
     * Matches one or more whitespace characters or listed punctuation, quote and bracket
     * characters in a row.
     */
    public static final L3.n_2 separatorPattern = new L3.n_2("[\\s\uff0c,\u3002\uff1b;\uff1a:\u3001\uff01!\uff1f?\"\"\u201c\u201d\u2018\u2019'\uff08\uff09()\\[\\]\u3010\u3011]+");
    public static final L3.n_2 commerceKeywordPattern = new L3.n_2("(\u5b98\u65b9\u5e97|\u6d3b\u52a8|\u5927\u4fc3|\u7535\u5546|\u6dd8\u5b9d|\u4eac\u4e1c|\u4e0b\u5355|\u8ba2\u5355|\u5ba2\u670d|\u9000\u6b3e|\u9000\u5dee\u4ef7|\u4f18\u60e0|\u4fc3\u9500|\u5e97\u94fa|\u5546\u5bb6|\u8d2d\u7269|618)", 0);
    /**
     * Six alternatives: the spoken 618 directly before one of three terms; one of five terms up to
     * 8 characters before it; it followed within 12 characters by one of five phrases, or preceded
     * within 8; and two fixed strings. Gaps exclude the listed sentence punctuation and newline,
     * so no match crosses them.
     */
    public static final L3.n_2 sixEightLiteralContextPattern = new L3.n_2("(\u516d[\u5e7a\u4e00]\u516b(?:\u8def|\u623f\u95f4|\u623f\u53f7)|(?:\u8def|\u623f\u95f4|\u623f\u53f7|\u7f16\u53f7|\u53f7\u7801)[^\u3002\uff1b;\uff0c,\\n]{0,8}\u516d[\u5e7a\u4e00]\u516b|\u516d[\u5e7a\u4e00]\u516b[^\u3002\uff1b;\uff0c,\\n]{0,12}(?:\u4e2d\u6587\u6570\u5b57|\u8bc6\u522b\u95ee\u9898|\u8fd9\u4e2a\u8bcd|\u8fd9\u4e2a\u77ed\u8bed|\u9519\u8bc6\u522b)|(?:\u4e2d\u6587\u6570\u5b57|\u8bc6\u522b\u95ee\u9898|\u8fd9\u4e2a\u8bcd|\u8fd9\u4e2a\u77ed\u8bed|\u9519\u8bc6\u522b)[^\u3002\uff1b;\uff0c,\\n]{0,8}\u516d[\u5e7a\u4e00]\u516b|\u7b2c\u516d\u767e\u4e00\u5341\u516b\u6761|\u516d\u6708\u5341\u516b)", 0);
    public static final Set dashChars = p3.D_2.D0(new Character[]{'-', '\uff0d', '\u2011', '\u2013'});
    /**
     * Same shape as digitRunPattern, over the thirteen characters that are the keys of
     * chineseDigitMap.
     */
    public static final L3.n_2 chineseDigitRunPattern = new L3.n_2("(?<![\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5e7a])[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5e7a](?:[\\s-]*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5e7a]){6,14}(?![\\s-]*[\u96f6\u3007\u4e00\u4e8c\u4e24\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5e7a])");
    /**
     * Matches 7 to 15 digits, each after optional whitespace or hyphens, with no digit before and
     * none after even across such separators: "138-0013 8000" (11 digits) matches whole, and a
     * 16-digit run gives no match at all, because both ends would touch a digit.
     */
    public static final L3.n_2 digitRunPattern = new L3.n_2("(?<!\\d)\\d(?:[\\s-]*\\d){6,14}(?![\\s-]*\\d)");
    public static final L3.n_2 phoneKeywordPattern = new L3.n_2("(\u624b\u673a\u53f7|\u624b\u673a\u53f7\u7801|\u624b\u673a|\u7535\u8bdd\u53f7|\u7535\u8bdd\u53f7\u7801|\u8054\u7cfb\u7535\u8bdd|\u8054\u7cfb\u53f7\u7801|\u8054\u7cfb\u65b9\u5f0f|\u7535\u8bdd|\u62e8\u6253|\u6253\u7ed9)", 0);
    public static final L3.n_2 guardKeywordPattern = new L3.n_2("(\u4e2d\u6587\u6570\u5b57|\u8bc6\u522b\u95ee\u9898|\u8fd9\u4e2a\u8bcd|\u8fd9\u4e2a\u77ed\u8bed|\u9519\u8bc6\u522b|\u9519\u8bef|\u539f\u6587|\u539f\u8bdd|\u4e0d\u8981\u6539|\u4e0d\u7528\u6539|\u522b\u6539|\u4fdd\u6301\u4e2d\u6587|\u8d22\u52a1\u5927\u5199|\u4eba\u6c11\u5e01)", 0);
    public static final Object chineseDigitMap;

    static {
        // Two characters map to '0', two to '1' and two to '2', the rest one each, so the mapping
        // is many-to-one.
        chineseDigitMap = p3.B_2.Y(new o3.i_2[]{new o3.i_2('\u96f6', '0'), new o3.i_2('\u3007', '0'), new o3.i_2('\u4e00', '1'), new o3.i_2('\u4e8c', '2'), new o3.i_2('\u4e24', '2'), new o3.i_2('\u4e09', '3'), new o3.i_2('\u56db', '4'), new o3.i_2('\u4e94', '5'), new o3.i_2('\u516d', '6'), new o3.i_2('\u4e03', '7'), new o3.i_2('\u516b', '8'), new o3.i_2('\u4e5d', '9'), new o3.i_2('\u5e7a', '1')});
    }

    // Text around the range, widened by the given radius on both sides and clamped to the string.
    public static String excerpt(int radius, I3.g_2 range, String text) {
        int start = range.d - radius;
        // range.e is inclusive, hence the +1: for d=3, e=5, radius 16 in a 30-character text,
        // start -13 becomes 0 and end 22 stays, giving text[0,22).
        int end = range.e + radius + 1;
        int length = text.length();
        String substring = text.substring(start < 0 ? 0 : start, end > length ? length : end);
        D3.l_2.e(substring, "substring(...)");
        return substring;
    }

    // True when neither neighbour beyond the adjacent separators matches the predicate.
    public static boolean isBoundaryClean(String text, I3.g_2 range, Function1 predicate) {
        // Running off the start leaves no neighbour, which counts as clean on that side.
        int i = range.d - 1;
        while (i >= 0 && isWhitespaceOrDash(text.charAt(i))) {
            i--;
        }
        Character valueOf = i >= 0 ? Character.valueOf(text.charAt(i)) : null;
        // In "a 123 b" with the range on 123 and a letter predicate, the scans skip the spaces,
        // reach a and b, and the result is false.
        int next = range.e + 1;
        while (next < text.length() && isWhitespaceOrDash(text.charAt(next))) {
            next++;
        }
        Character valueOf2 = next < text.length() ? Character.valueOf(text.charAt(next)) : null;
        return !((valueOf != null && ((Boolean) predicate.invoke(valueOf)).booleanValue()) || (valueOf2 != null && ((Boolean) predicate.invoke(valueOf2)).booleanValue()));
    }

    /**
     * Starts at from + 1, so the character at from is never tested; pass -1 to search from index
     * 0. Returns null when no later character is in the set.
     */
    public static Integer indexOfAny(String text, int from, Set set) {
        int length = text.length();
        for (int index = from + 1; index < length; index++) {
            if (set.contains(Character.valueOf(text.charAt(index)))) {
                return Integer.valueOf(index);
            }
        }
        return null;
    }

    public static boolean isWhitespaceOrDash(char c) {
        return n4.d_2.R(c) || dashChars.contains(c);
    }

    /**
     * The bounded ASCII pattern is applied before the written-character one, both with "#618#",
     * and separatorPattern comes last with an empty string.
     */
    public static String normalizeDigits(I3.g_2 range, String text) {
        String excerpt = excerpt(16, range, text);
        String j = sixEightBoundedPattern.j(excerpt, "#618#");
        String j2 = sixEightPattern.j(j, "#618#");
        return separatorPattern.j(j2, "");
    }

    /**
     * Suppressed when the range start is inside inline code, the range is in a protected span,
     * guardKeywordPattern.a accepts the excerpt, or phoneKeywordPattern.a does not; the || chain
     * stops at the first true check.
     */
    public static CandidateStatus classify(I3.g_2 range, String text) {
        String excerpt = excerpt(32, range, text);
        L3.n_2 pattern = RewriteGuards.conversionVerbPattern;
        return (RewriteGuards.isInsideInlineCode(text, range.d) || RewriteGuards.isInsideProtectedSpan(range, text) || guardKeywordPattern.a(excerpt) || !phoneKeywordPattern.a(excerpt)) ? CandidateStatus.Suppressed : CandidateStatus.Candidate;
    }

    /**
     * Wraps one SpokenNumberCandidate, flag false, in a trace whose own flag is false.
     */
    public static SpokenNumberCandidateResult createOccurrence(String text, String original, String replacement) {
        return new SpokenNumberCandidateResult(text, new SpokenNumberCandidateTrace(W2.z0.T(new SpokenNumberCandidate(original, replacement, false)), false));
    }
}
