/*
 * Static tests on where a token sits in a text, built on the shared patterns declared here, with
 * no state kept between calls. isInsideProtectedSpan reports tokens in inline code or near URL,
 * e-mail, path and query-like matches. isQuantifierBefore looks back for a conversion verb
 * preceded by a number and backed by a negation or protected term. isFollowedByConversionVerb
 * tests for a counter character right after the token.
 */
package app.rewrite;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class RewriteGuards {

    /**
     * An alternation of verb phrases, each allowing an optional trailing 了.
     */
    public static final L3.n_2 conversionVerbPattern = new L3.n_2("(转成了?|转为了?|转换成了?|变成了?|变为了?|识别成了?|听成了?|输出成了?|吐成了?|写成了?|改成了?)");
    public static final L3.n_2 negationPattern = new L3.n_2("(不要|不能|别|不应|禁止)");
    public static final L3.n_2 protectedTermPattern = new L3.n_2("(ASR|LLM|GPT|转写|识别|听成|输出|吐|改写|中文数字|阿拉伯数字|原文|原话|错|错误|case|prompt|模型)", 0);
    /**
     * Seventeen characters given by code point; isQuantifierBefore accepts any of them, like a
     * digit, as evidence of a number before the verb.
     */
    public static final Set<Character> chineseNumeralChars = p3.D_2.D0(new Character[]{Character.valueOf((char)38646), Character.valueOf((char)19968), Character.valueOf((char)20108), Character.valueOf((char)20004), Character.valueOf((char)19977), Character.valueOf((char)22235), Character.valueOf((char)20116), Character.valueOf((char)20845), Character.valueOf((char)19971), Character.valueOf((char)20843), Character.valueOf((char)20061), Character.valueOf((char)21313), Character.valueOf((char)30334), Character.valueOf((char)21315), Character.valueOf((char)19975), Character.valueOf((char)20159), Character.valueOf((char)20960)});
    /**
     * In order, these match http, https or www links; e-mail-shaped tokens; paths starting with
     * ./, ../, / or a drive letter after the start, whitespace, a parenthesis, a quote or a
     * backtick; and tokens holding = or ? after the start or whitespace.
     */
    public static final List<L3.n_2> urlAndPathPatterns = p3.o_2.j0(new L3.n_2[]{new L3.n_2("(?:https?://|www\\.)\\S+", 0), new L3.n_2("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"), new L3.n_2("(?:^|[\\s('\"`])(?:\\.{0,2}/|/|[A-Za-z]:[\\\\/])\\S+"), new L3.n_2("(?:^|\\s)[-A-Za-z0-9_./]+[=?]\\S+")});
    /**
     * Matches up to two spaces or tabs from the start, then one of three counter characters, with
     * no ASCII letter, digit or underscore after it.
     */
    public static final L3.n_2 personCounterPattern = new L3.n_2("^[ \\t]{0,2}(?:人|个|台)(?![A-Za-z0-9_])");

    // True if the token sits in inline code or overlaps a URL, e-mail, path or query-like token within 96 chars
    public static final boolean isInsideProtectedSpan(I3.g_2 tokenRange, String text) {
        D3.l_2.f(text, "text");
        D3.l_2.f(tokenRange, "tokenRange");
        // The inline-code check runs before any regex work and uses tokenRange.d as the cut point.
        if (isInsideInlineCode(text, tokenRange.d)) {
            return true;
        }
        // For tokenRange.d 10 and .e 12 in a 300-char text, the window is [0, 109); near either
        // end the bounds are clamped to the text.
        int start = Math.max(0, tokenRange.d - 96);
        int end = Math.min(text.length(), tokenRange.e + 96 + 1);
        String window = text.substring(start, end);
        D3.l_2.e(window, "substring(...)");
        List<L3.n_2> list = urlAndPathPatterns;
        // An empty pattern list means no token can be protected.
        if (list != null && list.isEmpty()) {
            return false;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            K3.k_2 matchIterator = new K3.k_2(((L3.n_2)iterator.next()).d(0, window));
            while (true) {
                if (!matchIterator.hasNext()) {
                    break;
                }
                Object next = matchIterator.next();
                L3.k_2 match = (L3.k_2)next;
                // Match offsets are relative to the window, so adding start moves them back into
                // text coordinates before they are compared.
                I3.g_2 matchRange = new I3.g_2(match.b().d + start, match.b().e + start, 1);
                // A match counts only when neither range's .d lies past the other's .e, and the
                // first such match returns true.
                if (matchRange.d > tokenRange.e) continue;
                if (tokenRange.d > matchRange.e) continue;
                return true;
            }
        }
        return false;
    }

    // An odd number of backticks before the index means it lies inside inline code
    public static final boolean isInsideInlineCode(String text, int index) {
        // substring needs 0 <= index <= text.length(), otherwise it throws
        // StringIndexOutOfBoundsException.
        String prefix = text.substring(0, index);
        D3.l_2.e(prefix, "substring(...)");
        int tickCount = 0;
        for (int j = 0; j < prefix.length(); ++j) {
            if (prefix.charAt(j) != '`') continue;
            ++tickCount;
        }
        // In "x `code` y", an index inside code sees one backtick, which is odd, so the result is
        // true; the index of y sees two, so the result is false.
        return tickCount % 2 == 1;
    }

    /**
     * Looks at the text from tokenRange.e + 1, clamped to the text length, and returns true only
     * when personCounterPattern matches there at offset 0.
     */
    public static final boolean isFollowedByConversionVerb(I3.g_2 tokenRange, String text) {
        D3.l_2.f(text, "text");
        D3.l_2.f(tokenRange, "tokenRange");
        int start = tokenRange.e + 1;
        int length = text.length();
        // Clamping keeps substring legal when tokenRange.e + 1 would pass the end; the suffix is
        // then empty and the result is false.
        if (start > length) {
            start = length;
        }
        String suffix = text.substring(start);
        D3.l_2.e(suffix, "substring(...)");
        L3.k_2 regexMatch = personCounterPattern.b(0, suffix);
        boolean followed = false;
        if (regexMatch != null) {
            I3.e_2 range = regexMatch.b();
            if (range != null) {
                followed = range.d == 0;
            }
        }
        return followed;
    }

    /**
     * Returns true when, in the up to 64 characters before index with n4.d_2.R characters removed,
     * a conversion verb ends no more than 16 characters before index, a number precedes it, and
     * either a negation or a protected term is found.
     */
    public static final boolean isQuantifierBefore(String text, int index) {
        D3.l_2.f(text, "text");
        int start = Math.max(0, index - 64);
        // index must satisfy 0 <= index <= text.length(), as substring requires.
        String before = text.substring(start, index);
        D3.l_2.e(before, "substring(...)");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < before.length(); ++i) {
            char ch = before.charAt(i);
            // Characters that n4.d_2.R accepts are dropped, so all later offsets refer to
            // cleanBefore, not to text.
            if (n4.d_2.R(ch)) continue;
            builder.append(ch);
        }
        String cleanBefore = builder.toString();
        D3.l_2.e(cleanBefore, "toString(...)");
        // Only the single match that K3.o_2.g0 yields is examined; if there is no verb, the result
        // is false.
        L3.k_2 regexMatch = (L3.k_2)K3.o_2.g0(conversionVerbPattern.d(0, cleanBefore));
        if (regexMatch == null) {
            return false;
        }
        String quantifier = cleanBefore.substring(0, regexMatch.b().d);
        D3.l_2.e(quantifier, "substring(...)");
        String afterVerb = cleanBefore.substring(regexMatch.b().e + 1);
        D3.l_2.e(afterVerb, "substring(...)");
        // A verb followed by more than 16 cleaned characters is too far from index, and the result
        // is false.
        if (afterVerb.length() > 16) {
            return false;
        }
        // The text before the verb must hold at least one Unicode digit or chineseNumeralChars
        // member, otherwise the result is false.
        int i = 0;
        while (true) {
            if (i >= quantifier.length()) {
                return false;
            }
            char numChar = quantifier.charAt(i);
            if (Character.isDigit(numChar) || chineseNumeralChars.contains(Character.valueOf(numChar))) break;
            ++i;
        }
        String contextWindow = L3.q_2.n1(quantifier, 12);
        // Negation is searched only in the string that L3.q_2.n1 derives from the pre-verb text
        // with 12, while the protected-term fallback searches the whole cleaned window.
        if (negationPattern.a(contextWindow)) {
            return true;
        }
        return protectedTermPattern.a(cleanBefore);
    }
}
