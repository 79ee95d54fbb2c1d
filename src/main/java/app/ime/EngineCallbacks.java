/*
 * Engine-facing callbacks: suggestions, spelling config updates, session/language applicability,
 * and session close.
 */
package app.ime;

import app.lexicon.staging.TypingSpellingConfig;

public interface EngineCallbacks {
    TypingEngineResult suggest(TypingSuggestionRequest request);

    void dispatchUpdate(TypingSpellingConfig config);

    boolean isApplicable(TypingViewSessionLease session, UiLanguage mode);

    void onSessionClosed(TypingViewSessionLease session);
}
