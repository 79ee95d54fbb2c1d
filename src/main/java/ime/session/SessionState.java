package ime.session;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Per-lease state of the libime engine: the native session id, the candidates handed out (by id),
 * the context words each predicted or typed word leads to, the current and previous confirmed
 * contexts, the last query and the n-gram lists memoized within one request sequence.
 */
public final class SessionState {
    public final long id;
    public final LinkedHashMap entryCache = new LinkedHashMap();
    public final LinkedHashMap predictions = new LinkedHashMap();
    public final LinkedHashMap pairCache = new LinkedHashMap();
    public String lastToken;
    public List lastCandidates = kotlin.collections.CollectionsKt.emptyList();
    public ContextState contextState;
    public ContextState previousContextState;
    public String queryInput;
    public Long requestSequence;

    public SessionState(long id) {
        this.id = id;
    }

    public final LinkedHashMap entries() {
        return entryCache;
    }

    public final LinkedHashMap predictions() {
        return predictions;
    }

    public final ContextState currentContext() {
        return contextState;
    }

    public final String getPreviousQuery() {
        return queryInput;
    }

    public final Long requestSequence() {
        return requestSequence;
    }

    public final void setRequestSequence(long sequence) {
        requestSequence = sequence;
    }
}
