/*
 * Zero-argument check whose b() returns a Boolean for one keyboard action chosen by kind. Every
 * branch first calls dispatcher with context; when that returns false the result is false and the
 * engine is not touched. Otherwise the branch runs InputSession operations and reports whether
 * they handled the action: committing, deleting, spacing, rebuilding, committing input, moving to
 * the next candidate page, retrying a failed page load, or requesting association. Any kind
 * outside 0 to 6 takes the association branch.
 */
package app.keyboard.ui;

import android.util.Log;

import app.ime.SelectionFailure;
import app.keyboard.ActionDispatcher;

public final class ImeStateCheck implements C3.a_2 {
    public final int kind;
    public final ActionDispatcher dispatcher;
    public final KeyboardViewToken context;
    public final InputSession engine;

    public ImeStateCheck(ActionDispatcher dispatcher, KeyboardViewToken context, InputSession engine, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.context = context;
        // The constructor takes kind last; the three references are stored as given and read on
        // each b() call.
        this.engine = engine;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    boolean z;
                    if ((Boolean) dispatcher.invoke(context)) {
                        InputSession engine = this.engine;
                        // resetComposition runs before onResult is asked, so the composition is
                        // reset even when the commit is then skipped.
                        engine.resetComposition();
                        InputEventKind eventKind = InputEventKind.ChangeInput;
                        boolean allowed = (Boolean) engine.onResult.invoke(eventKind);
                        z = true;
                        // If onResult returns false the branch returns true without calling
                        // commitComposition; if it returns true the result is
                        // commitComposition(true), so a failed commit gives false.
                        if (!allowed ? false : !engine.commitComposition(true)) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 1:
                // The && stops at a false dispatcher result, so handleDelete runs only when the
                // dispatcher allows it; kinds 2, 4 and 5 follow the same pattern.
                return (Boolean) dispatcher.invoke(context) && this.engine.handleDelete();
            case 2:
                return (Boolean) dispatcher.invoke(context) && this.engine.commitSpace();
            case 3:
                {
                    boolean allowed = (Boolean) dispatcher.invoke(context);
                    boolean z = false;
                    if (allowed) {
                        InputSession engine = this.engine;
                        C3.a_2 rebuild = engine.hostCallback;
                        // getSpanTarget supplies the rebuild reason, which is only logged and
                        // tested for null here.
                        SelectionFailure reason = engine.getSpanTarget();
                        boolean rebuilt;
                        // Rebuilds the engine only when a reason is pending and a rebuild action is set.
                        if (reason != null && rebuild != null) {
                            Log.w("VimeTypingFallback", "process engine rebuild requested reason=" + reason);
                            // The result is whatever hostCallback's b() returns as a Boolean; a
                            // missing reason or callback gives false and skips the log line.
                            rebuilt = (Boolean) rebuild.b();
                        } else {
                            rebuilt = false;
                        }
                        if (rebuilt) {
                            z = true;
                        }
                    }
                    return z;
                }
            case 4:
                return (Boolean) dispatcher.invoke(context) && this.engine.tryCommitInput();
            case 5:
                // Passes 1 to navigateCandidate, the same call the retry branch makes for
                // Note.INSTANCE.
                return (Boolean) dispatcher.invoke(context) && this.engine.navigateCandidate(1);
            case 6:
                {
                    boolean allowed = (Boolean) dispatcher.invoke(context);
                    boolean z = false;
                    if (allowed) {
                        InputSession engine = this.engine;
                        boolean handled;
                        // A retry needs no composer, no active request, a recorded
                        // failedPageRequest, and content that is a ComposingState; failing any of
                        // these returns false.
                        if (engine.composer == null && engine.activeRequest == null) {
                            ActiveRequest request = engine.failedPageRequest;
                            if (request != null) {
                                app.ime.ImeState state = engine.content;
                                app.ime.ComposingState session;
                                if (state instanceof app.ime.ComposingState) {
                                    session = (app.ime.ComposingState) state;
                                } else {
                                    session = null;
                                }
                                if (session != null) {
                                    // Note.INSTANCE loads the next page again. An AsrPhase loads
                                    // its page. A QualityReason yields false. Any other request
                                    // type throws.
                                    if (request.equals(Note.INSTANCE)) {
                                        handled = engine.navigateCandidate(1);
                                    } else if (request instanceof AsrPhase) {
                                        handled = engine.startPrefixLookup(session, ((AsrPhase) request).phase);
                                    } else {
                                        if (!(request instanceof QualityReason)) {
                                            throw new F1.v_2(0);
                                        }
                                        QualityReason qualityReason = (QualityReason) request;
                                        handled = false;
                                    }
                                } else {
                                    handled = false;
                                }
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                        if (handled) {
                            z = true;
                        }
                    }
                    return z;
                }
            default:
                {
                    boolean z;
                    if ((Boolean) dispatcher.invoke(context)) {
                        InputSession engine = this.engine;
                        app.ime.ImeState state = engine.content;
                        app.ime.ComposingState session;
                        if (state instanceof app.ime.ComposingState) {
                            session = (app.ime.ComposingState) state;
                        } else {
                            session = null;
                        }
                        // Association is requested only when content is a ComposingState whose
                        // phase is Association; any other state or phase returns false without
                        // calling the engine.
                        if (session != null) {
                            app.ime.CompositionMode association = app.ime.CompositionMode.Association;
                            if (session.phase == association) {
                                engine.requestAssociation();
                                z = true;
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    return z;
                }
        }
    }
}
