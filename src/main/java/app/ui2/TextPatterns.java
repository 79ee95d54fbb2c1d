/*
 * Holds a shared punctuation pattern and a test for words containing capitals, digits, underscores
 * or hyphens.
 */
package app.ui2;

public final class TextPatterns {
    /**
     * One bracket class followed by +, covering whitespace, ASCII and full-width punctuation,
     * brackets, quotes, dashes, the ellipsis and the middle dot.
     */
    public static final L3.n_2 punctuationRegex = new L3.n_2("[\\s，。！？：；、,.!?;:（）()【】「」《》\"'\\[\\]–—…·]+");

    /**
     * True if any character qualifies, such as "a_b" or "Abc"; false for "abc" and for an empty
     * string.
     */
    public static final boolean isSpecialCased(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isUpperCase(str.charAt(i))) {
                return true;
            }
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                return true;
            }
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '_' || c == '-') {
                return true;
            }
        }
        return false;
    }
}
