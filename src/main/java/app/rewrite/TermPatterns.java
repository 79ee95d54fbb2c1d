/*
 * Builds regexes that match a literal term exactly. A guard is added only at an end whose
 * character is a token character (ASCII letter, digit, _ . + or -), so the term is not found
 * inside a longer token.
 */
package app.rewrite;

import java.util.regex.Pattern;

public abstract class TermPatterns {
    /**
     * Matches runs made only of the characters that isTokenChar accepts.
     */
    public static final L3.n_2 tokenPattern = new L3.n_2("[A-Za-z0-9_.+\\-]+");

    public static L3.n_2 buildTermPattern(String literal, boolean ignoreCase) {
        D3.l_2.f(literal, "literal");
        Character first = L3.q_2.z0(literal);
        Character last = L3.q_2.N0(literal);
        // Example: "C++" begins with C and ends with +, both token characters, so both guards
        // apply. "#tag" gets only the end guard.
        return buildPattern(literal, isTokenChar(first), isTokenChar(last), ignoreCase);
    }

    public static boolean isTokenChar(Character ch) {
        // A null character counts as not a token character, so no guard is added at that end.
        return ch != null && (new I3.c_2('A', 'Z').c(ch) || new I3.c_2('a', 'z').c(ch) || new I3.c_2('0', '9').c(ch) || L3.q_2.t0("_.+-", ch));
    }

    public static L3.n_2 buildPattern(String literal, boolean guardStart, boolean guardEnd, boolean ignoreCase) {
        // Lookarounds keep the literal from matching inside a longer token
        String lookbehind = guardStart ? "(?<![A-Za-z0-9_.+\\-])" : "";
        String lookahead = guardEnd ? "(?![A-Za-z0-9_.+\\-])" : "";
        D3.l_2.f(literal, "literal");
        // Quoting makes characters such as + and . match literally instead of acting as regex
        // operators.
        String quoted = Pattern.quote(literal);
        D3.l_2.e(quoted, "quote(...)");
        String pattern = lookbehind + quoted + lookahead;
        if (ignoreCase) {
            return new L3.n_2(pattern, 0);
        }
        return new L3.n_2(pattern);
    }
}
