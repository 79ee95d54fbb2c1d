package app.text;

import app.rewrite.SpokenTextCleaner;

/** Character classes of the rewrite's spacing. */
public final class CharClassifier {
    private CharClassifier() {
    }

    /** Whether no space is put after [c] before a number: punctuation and whitespace. */
    public static boolean isSpaceless(char c) {
        return SpokenTextCleaner.isPunctuation(c);
    }
}
