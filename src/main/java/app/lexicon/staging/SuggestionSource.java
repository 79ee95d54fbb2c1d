/*
 * Contract for a suggestion backend. It offers candidate and association lists for a typing
 * request; unique-word, phrase and sentence lookups for a language and text; and counts of
 * syllables, entries and matches.
 */
package app.lexicon.staging;

import app.ime.TypingSuggestionRequest;
import app.ime.UiLanguage;

import java.util.List;
import java.util.Set;

public interface SuggestionSource {
    List findAssociations(TypingSuggestionRequest typingSuggestionRequest);

    List findCandidates(TypingSuggestionRequest typingSuggestionRequest);

    Set findUniqueWords(UiLanguage uiLanguage, String str);

    List findPhrases(UiLanguage uiLanguage, String str);

    List findSentences(UiLanguage uiLanguage, String str);

    int countSyllables(String str);

    int countEntries(UiLanguage uiLanguage, String str);

    int countMatches(UiLanguage uiLanguage, String str);
}
