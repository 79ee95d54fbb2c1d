package spelling.bytes;

import java.util.Locale;

import spelling.hints.CompactDictionary;

/**
 * A typed word as the English dictionary's key bytes: lower case, one byte a character, each one
 * of the dictionary's letters (CompactDictionary.LETTERS, 'a' to 'z' and the apostrophe); null
 * when a character is none of them, so such input never reaches a lookup.
 */
public final class WordBytes {
    private WordBytes() {
    }

    public static byte[] encode(String word) {
        String lower = word.toLowerCase(Locale.ROOT);
        byte[] bytes = new byte[lower.length()];
        for (int i = 0; i < lower.length(); i++) {
            char ch = lower.charAt(i);
            boolean known = false;
            for (byte letter : CompactDictionary.LETTERS) {
                if (letter == ch) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                return null;
            }
            bytes[i] = (byte) ch;
        }
        return bytes;
    }
}
