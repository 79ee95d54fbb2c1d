package app.lexicon.staging;

import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;

import java.util.List;

/**
 * The default bodies of {@link SuggestionSource} that a source keeps when it has nothing of its own:
 * the same steps as RimeSupport's queryCandidates, countCandidates and argument checks, which
 * ChineseLexicon calls for these members.
 */
public final class SuggestionSourceDefaults {
    private SuggestionSourceDefaults() {
    }

    /** Candidates for a request are the phrases after its previous committed token, which it must have. */
    public static List suggest(SuggestionSource source, TypingSuggestionRequest request) {
        String token = request.previousCommittedToken;
        if (token != null) {
            return source.findPhrases(request.language, token);
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    /** The entry count of an input is the number of its sentence results. */
    public static int tokenRank(SuggestionSource source, UiLanguage language, String rawInput) {
        return source.findSentences(language, rawInput).size();
    }

    public static void countFor(String digits) {
    }

    public static void knownTokens(UiLanguage language, String text) {
    }

    public static void tokenWeight(UiLanguage language, String text) {
    }
}
