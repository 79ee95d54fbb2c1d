/*
 * Keeps each typing session registered with its language and serves it from the primary RimeEngine
 * until a failure moves it to the LexiconInputController. classifyFailure turns a throwable into a
 * SelectionFailure whose scope picks the path: failSession moves one lease to the fallback, and
 * failProcess moves all of them and stops using the primary for good. The sessions map and three
 * lease sets carry the shared state. A lease is opened through isApplicable before suggest and
 * leaves through onSessionClosed or close. Throwables that cannot be classified are rethrown
 * unchanged.
 */
package app.keyboard.ui;

import android.util.Log;

import app.ime.EngineCallbacks;
import app.ime.SelectionFailure;
import app.ime.TypingEngineResult;
import app.ime.TypingSuggestionRequest;
import app.ime.TypingViewSessionLease;
import app.ime.UiLanguage;
import app.lexicon.staging.LexiconStateException;
import app.lexicon.staging.RimeEngine;
import app.lexicon.staging.SuggestionSource;
import app.lexicon.staging.TypingSpellingConfig;
import app.util.AppUtilsKt;
import ime.input.LexiconInputController;

import java.io.Closeable;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

// Routes sessions to the primary engine and falls back to the input controller after session- or process-wide failures.
public final class FallbackTypingEngine implements EngineCallbacks, Closeable {
    public final RimeEngine primary;
    /**
     * Gets the failure kind once per failed lease and at most once for process-wide failures.
     */
    public final Function1 onFailure;
    public final SelectionFailure initialFailure = null;
    public final LexiconInputController fallback;
    /**
     * Registered leases with their language; suggest throws for a lease missing here.
     */
    public final LinkedHashMap sessions;
    /**
     * Leases open on the primary; a lease stays here if closing it on the primary throws.
     */
    public final LinkedHashSet primaryOpen;
    /**
     * Leases with a session failure; suggest sends them to the fallback until they close.
     */
    public final LinkedHashSet failedSessions;
    /**
     * Leases that suggest reopens on the primary before its next call to it.
     */
    public final LinkedHashSet pendingReopen;
    /**
     * Set only by failProcess and never cleared; after that, suggest and isApplicable use only the
     * fallback and dispatchUpdate returns at once.
     */
    public boolean primaryShutDown;
    public boolean failureReported;

    public FallbackTypingEngine(RimeEngine rimeEngine, Function1 dispatchLambda, SuggestionSource suggestionSource) {
        this.primary = rimeEngine;
        this.onFailure = dispatchLambda;
        this.fallback = new LexiconInputController(suggestionSource);
        this.sessions = new LinkedHashMap();
        this.primaryOpen = new LinkedHashSet();
        this.failedSessions = new LinkedHashSet();
        this.pendingReopen = new LinkedHashSet();
    }

    public static void logFailure(SelectionFailure selectionFailure, String site, Throwable th) {
        Log.w("VimeTypingEngine", "primary engine failure site=" + site + " kind=" + selectionFailure + " cause=" + th.getClass().getSimpleName() + ": " + th.getMessage());
    }

    /**
     * CancellationException is tested before RuntimeException because it extends
     * IllegalStateException; in the other order a cancellation would be reported as
     * EngineUnavailable instead of propagating. Other Errors and checked exceptions are rethrown
     * too.
     */
    public static SelectionFailure classifyFailure(Throwable th) {
        if (th instanceof LexiconStateException) {
            return ((LexiconStateException) th).error;
        }
        if (th instanceof OutOfMemoryError) {
            return SelectionFailure.EngineOutOfMemory;
        }
        if (th instanceof CancellationException) {
            throw sneakyThrow(th);
        }
        if (th instanceof RuntimeException) {
            return SelectionFailure.EngineUnavailable;
        }
        throw sneakyThrow(th);
    }

    /**
     * Only the first call opens every lease on the fallback and releases the primary; later calls
     * reach just the report step. A primary close that throws is swallowed and keeps that lease in
     * primaryOpen, which skips primary.close(). onSessionClosed can still close the primary later,
     * when the last lease closes while primaryOpen is empty.
     */
    public final void failProcess(SelectionFailure selectionFailure) {
        try {
            boolean shutDown = this.primaryShutDown;
            Function1 dispatchLambda = this.onFailure;
            if (!shutDown) {
                this.primaryShutDown = true;
                for (Map.Entry entry : (Set<Map.Entry>) this.sessions.entrySet()) {
                    this.fallback.isApplicable((TypingViewSessionLease) entry.getKey(), (UiLanguage) entry.getValue());
                }
                LinkedHashSet openSessions = this.primaryOpen;
                Iterator it = p3.n_2.i1(openSessions).iterator();
                while (it.hasNext()) {
                    TypingViewSessionLease lease = (TypingViewSessionLease) it.next();
                    try {
                        this.primary.onSessionClosed(lease);
                        openSessions.remove(lease);
                    } catch (RuntimeException | OutOfMemoryError ignored) {
                    }
                }
                if (openSessions.isEmpty()) {
                    try {
                        this.primary.close();
                    } catch (RuntimeException | OutOfMemoryError ignored) {
                    }
                }
            }
            if (this.failureReported) {
                return;
            }
            this.failureReported = true;
            dispatchLambda.invoke(selectionFailure);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Requires a Session-scoped failure and a registered lease. Only the first failure per lease
     * acts, since failedSessions.add returns false on a repeat. The lease is opened on the
     * fallback and closed on the primary with errors swallowed, and onFailure is called without
     * the failureReported guard.
     */
    public final void failSession(TypingViewSessionLease lease, SelectionFailure selectionFailure) {
        if (AppUtilsKt.toContextScope(selectionFailure) != ContextScope.Session) {
            throw new IllegalStateException("Check failed.");
        }
        if (this.failedSessions.add(lease)) {
            LinkedHashMap sessions = this.sessions;
            UiLanguage uiLanguage = (UiLanguage) sessions.get(lease);
            if (uiLanguage == null) {
                throw new IllegalStateException("Required value was null.");
            }
            this.fallback.isApplicable(lease, uiLanguage);
            LinkedHashSet openSessions = this.primaryOpen;
            if (openSessions.contains(lease)) {
                try {
                    this.primary.onSessionClosed(lease);
                    openSessions.remove(lease);
                } catch (RuntimeException | OutOfMemoryError ignored) {
                }
            }
            this.onFailure.invoke(selectionFailure);
        }
    }

    /**
     * Closes every lease even when some of them throw, keeping the first throwable and rethrowing
     * it at the end; the primary is closed only when no lease is left registered.
     */
    @Override
    public final void close() {
        Throwable firstError = null;
        Iterator it = p3.n_2.i1(this.sessions.keySet()).iterator();
        while (it.hasNext()) {
            TypingViewSessionLease lease = (TypingViewSessionLease) it.next();
            try {
                D3.l_2.c(lease);
                onSessionClosed(lease);
            } catch (Throwable th) {
                if (firstError == null) {
                    firstError = th;
                }
            }
        }
        LinkedHashMap sessions = this.sessions;
        if (sessions.isEmpty()) {
            try {
                this.primary.close();
            } catch (Throwable th) {
                if (firstError == null) {
                    firstError = th;
                }
            }
        }
        if (firstError != null) {
            throw sneakyThrow(firstError);
        }
    }

    @Override
    public final void dispatchUpdate(TypingSpellingConfig config) {
        D3.l_2.f(config, "config");
        if (this.primaryShutDown) {
            return;
        }
        try {
            this.primary.dispatchUpdate(config);
        } catch (Throwable th) {
            SelectionFailure failure = classifyFailure(th);
            logFailure(failure, "UpdateSpellingCombination", th);
            p3.t_2.s0(this.pendingReopen, this.primaryOpen);
            // Only a Process-scoped kind shuts the primary down; any other kind leaves it serving
            // later calls.
            if (AppUtilsKt.toContextScope(failure) == ContextScope.Process) {
                failProcess(failure);
            }
        }
    }

    /**
     * Unknown leases are ignored. The size() == 1 test counts this lease, which is why removal
     * from sessions comes last. If any engine call throws, the later steps are skipped, the lease
     * stays registered and the throwable propagates.
     */
    @Override
    public final void onSessionClosed(TypingViewSessionLease session) {
        try {
            D3.l_2.f(session, "session");
            LinkedHashMap sessions = this.sessions;
            if (sessions.containsKey(session)) {
                LinkedHashSet openSessions = this.primaryOpen;
                if (openSessions.contains(session)) {
                    this.primary.onSessionClosed(session);
                    openSessions.remove(session);
                }
                this.fallback.onSessionClosed(session);
                this.failedSessions.remove(session);
                this.pendingReopen.remove(session);
                if (this.primaryShutDown && sessions.size() == 1 && openSessions.isEmpty()) {
                    this.primary.close();
                }
                sessions.remove(session);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Shut-down or failed leases go straight to the fallback. A pending lease is reopened on the
     * primary only once, since remove returns true only the first time.
     */
    @Override
    public final TypingEngineResult suggest(TypingSuggestionRequest request) {
        D3.l_2.f(request, "request");
        LinkedHashMap sessions = this.sessions;
        TypingViewSessionLease session = request.session;
        if (!sessions.containsKey(session)) {
            throw new IllegalStateException("typing session is not open");
        }
        boolean shutDown = this.primaryShutDown;
        LexiconInputController inputController = this.fallback;
        if (shutDown || this.failedSessions.contains(session)) {
            return inputController.suggest(request);
        }
        try {
            if (this.pendingReopen.remove(session)) {
                UiLanguage uiLanguage = (UiLanguage) sessions.get(session);
                if (uiLanguage != null && this.primary.isApplicable(session, uiLanguage)) {
                    this.primaryOpen.add(session);
                }
            }
            return this.primary.suggest(request);
        } catch (Throwable th) {
            SelectionFailure failure = classifyFailure(th);
            logFailure(failure, "Suggest", th);
            // Ordinal 2 must be ContextScope.Session, or failSession's check throws. Ordinal 3 is
            // handled as process-wide. Any other scope rethrows the original throwable.
            int scopeOrdinal = AppUtilsKt.toContextScope(failure).ordinal();
            if (scopeOrdinal == 2) {
                failSession(session, failure);
                // The failed request is answered by the fallback, so the caller still gets a
                // result.
                return inputController.suggest(request);
            }
            if (scopeOrdinal != 3) {
                throw sneakyThrow(th);
            }
            failProcess(failure);
            return inputController.suggest(request);
        }
    }

    /**
     * Returns false, changing nothing, for a lease already registered. The lease is put in
     * sessions before any engine is asked because failSession and failProcess read it from there;
     * a refusal from either engine unregisters it. After a Session or process-wide failure it
     * returns true with the lease on the fallback.
     */
    @Override
    public final boolean isApplicable(TypingViewSessionLease session, UiLanguage language) {
        D3.l_2.f(session, "session");
        D3.l_2.f(language, "language");
        LinkedHashMap sessions = this.sessions;
        if (sessions.containsKey(session)) {
            return false;
        }
        sessions.put(session, language);
        SelectionFailure selectionFailure = this.initialFailure;
        if (selectionFailure != null && (!this.primaryShutDown || (selectionFailure = null) != null)) {
            failProcess(selectionFailure);
            return true;
        }
        if (this.primaryShutDown) {
            boolean opened = this.fallback.isApplicable(session, language);
            if (!opened) {
                sessions.remove(session);
            }
            return opened;
        }
        try {
            boolean opened = this.primary.isApplicable(session, language);
            if (opened) {
                this.primaryOpen.add(session);
            } else {
                sessions.remove(session);
            }
            return opened;
        } catch (Throwable th) {
            SelectionFailure failure = classifyFailure(th);
            logFailure(failure, "Open", th);
            int scopeOrdinal = AppUtilsKt.toContextScope(failure).ordinal();
            if (scopeOrdinal == 2) {
                failSession(session, failure);
                return true;
            }
            if (scopeOrdinal != 3) {
                sessions.remove(session);
                throw sneakyThrow(th);
            }
            failProcess(failure);
            return true;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type only lets callers write throw sneakyThrow(th) to end a branch.
        throw (T) thrown;
    }
}
