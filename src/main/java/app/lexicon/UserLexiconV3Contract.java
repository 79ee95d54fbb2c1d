package app.lexicon;

import java.text.Normalizer;

/**
 * Text rules of the user lexicon v3 wire format: every key and text value is written in Unicode
 * NFC, so the same word typed in composed or decomposed form gives the same bytes.
 */
public final class UserLexiconV3Contract {

    private UserLexiconV3Contract() {
    }

    public static String toNfc(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
