package ime.input;

import app.ime.CompositionMode;
import app.ime.EngineCallbacks;
import app.ime.TypingEngineResult;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.lexicon.staging.SuggestionSource;
import app.lexicon.staging.TypingSpellingConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fallback typing engine of FallbackTypingEngine (built there as {@code new
 * InputController(suggestionSource)}; ime.input.InputController is the live preview's editor, a
 * different class under the same name): the lexicon alone, without the native engine, as
 * RimeEngine asks its delegate. A composition's first page is the lexicon's candidates for the
 * request, later pages are empty; an association is the lexicon's associations.
 */
public final class LexiconInputController implements EngineCallbacks {
    public final SuggestionSource source;
    /** Open leases with their language. */
    public final LinkedHashMap sessions = new LinkedHashMap();

    public LexiconInputController(SuggestionSource source) {
        this.source = source;
    }

    @Override
    public TypingEngineResult suggest(TypingSuggestionRequest request) {
        if (!this.sessions.containsKey(request.session)) {
            throw new IllegalStateException("typing session is not open");
        }
        List candidates;
        if (request.phase == CompositionMode.Association) {
            candidates = this.source.findAssociations(request);
        } else {
            candidates = request.page == 0 ? this.source.findCandidates(request) : Collections.emptyList();
        }
        // The lexicon has one page and no preedit of its own: the raw input stands as typed.
        String preedit = request.phase == CompositionMode.Association ? "" : request.rawInput;
        return new TypingEngineResult(request.session, request.requestSequence, request.language, request.phase,
                request.rawInput, preedit, candidates, request.previousCommittedToken, request.page, true,
                request.queryInput, request.resolveQueryVariant(), request.inputMethod, false);
    }

    /** Nothing to switch: the lexicon has no schema. */
    @Override
    public void dispatchUpdate(TypingSpellingConfig config) {
    }

    /** Opens the lease; false when it is already open. */
    @Override
    public boolean isApplicable(TypingViewSessionLease session, UiLanguage mode) {
        if (this.sessions.containsKey(session)) {
            return false;
        }
        this.sessions.put(session, mode);
        return true;
    }

    @Override
    public void onSessionClosed(TypingViewSessionLease session) {
        this.sessions.remove(session);
    }
}
