/*
 * Decides whether two texts carry the same content. It first strips whitespace and listed
 * punctuation and compares what remains. It then compares, in order, the word-like tokens, URLs,
 * call-like snippets and backtick spans found in each text, and stops at the first check that
 * differs. Input that L3.q_2.I0 accepts on either side gives false.
 */
package app.rewrite;

import java.util.List;

public abstract class TextNormalizer {
    /**
     * Inner joiners such as . / : @ - and a comma between digits stay inside a token, so 1,000 and
     * v1.2.3 each stay one token.
     */
    public static final L3.n_2 wordPattern = new L3.n_2("[+-]?(?:\\.{1,2}/|\\.)?[A-Za-z0-9_]+(?:(?:[./:@%+=#'’-]|(?<=\\d),(?=\\d))[A-Za-z0-9_]+)*");
    public static final L3.n_2 urlPattern = new L3.n_2("(?:[A-Za-z][A-Za-z0-9+.-]*://|www\\.)[^\\s<>\"'，。！？；、（）【】]+");
    public static final L3.n_2 callPattern = new L3.n_2("[A-Za-z_][A-Za-z0-9_.]*\\([^()]*\\)");
    /**
     * A backtick run with no closing run still matches up to the end of input, so an unclosed span
     * counts as a code span.
     */
    public static final L3.n_2 codeSpanPattern = new L3.n_2("`+[^`]*(?:`+|$)");

    public static String stripWhitespacePunctuation(String text) {
        StringBuilder builder = new StringBuilder();
        int index = 0;

        for (int length = text.length(); index < length; ++index) {
            char current = text.charAt(index);
            // Drops ASCII and ideographic spaces plus full- and half-width sentence punctuation,
            // so "a, b。" and "ab" reduce to the same string.
            if (!L3.q_2.t0(" \t\r\n\u3000", current) && !L3.q_2.t0("，。！？；：、…,.!?;:", current)) {
                builder.append(current);
            }
        }

        String result = builder.toString();
        D3.l_2.e(result, "toString(...)");
        return result;
    }

    public static List findAll(L3.n_2 regex, String text) {
        return K3.o_2.n0(K3.o_2.h0(regex.d(0, text), new RuleMatcher(19)));
    }

    public static boolean sameContent(final String source, String modified) {
        D3.l_2.f(source, "source");
        // The character check runs first and the token lists are compared with equals afterwards.
        // Texts that strip to the same characters, like "ab c" and "a bc", can therefore still
        // differ at the word check.
        return !L3.q_2.I0(source) && !L3.q_2.I0(modified) && stripWhitespacePunctuation(source).equals(stripWhitespacePunctuation(modified)) && findAll(wordPattern, source).equals(findAll(wordPattern, modified)) && findAll(urlPattern, source).equals(findAll(urlPattern, modified)) && findAll(callPattern, source).equals(findAll(callPattern, modified)) && findAll(codeSpanPattern, source).equals(findAll(codeSpanPattern, modified));
    }
}
