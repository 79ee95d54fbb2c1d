/*
 * Packages one deferred UI step as a zero-argument action. A constructor stores an integer kind
 * and up to three untyped values, and b() switches on the kind, casts those values and runs the
 * matching step. The steps include typing a letter, moving values between UI state holders,
 * launching tasks on a view model or coroutine scope, and tracking note jobs by key. Callers must
 * pass values whose runtime types match the casts of the chosen kind, or b() throws
 * ClassCastException. Kinds 0, 3, 7 and 10 return the result of a call or comparison; every other
 * kind returns kotlin.Unit.
 */
package app.keyboard.ui;

import android.content.Context;

import app.keyboard.ui2.KeySymbols;
import app.keyboard.ui2.LetterKeyTouchEvidence;
import app.keyboard.ui2.ThemeHolder;
import app.lexicon.UserTerm;
import app.notes.NoteChecks;
import app.onboarding.HistoryOnboardingState;
import app.onboarding.ImeOnboardingStatus;
import app.quicknote2.FormType;
import app.quicknote2.NeedsAttention;
import app.quicknote2.NoteSessionManager;
import app.quicknote2.TranscriptionMode;
import app.quicknote2.QuickNote;
import app.quicknote2.UiAction;
import app.quicknote2.VoiceNoteScreens;
import app.rewrite.OutputMode;
import app.settings.KeyboardLayout;
import app.settings.ProviderId;
import app.setup.ImeSetup;
import app.state.ConnectionTestIdle;
import app.state.SafeRequest;
import app.actions.Action;
import app.asr.ActionLambda;
import app.asr.DispatchAction;
import app.ui2.DeleteByKeyTask;
import app.ui2.DispatchTask;
import app.ui2.EnqueueDownloadTask;
import app.ui2.ImeChecks;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.RecognitionMode;
import app.ui2.ProperNounSourceFilter;
import app.ui2.StateSyncTask;
import app.ui2.SuspendThenRelease;
import app.ui2.UserTermsViewModel;
import app.update.LoadingState;
import app.update.UpdateAvailable;
import app.update.UpdateState;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Runs one of several UI callbacks, picked by {@code kind}, with up to three captured values. */
public final class DeferredAction implements C3.a_2 {
    /**
     * Chooses the branch of b(). Values 0 to 28 each have their own case, and any other value runs
     * the default branch, which reads two string states.
     */
    public final int kind;
    /**
     * The meaning and type of first, second and third depend on kind; the casts in each case of
     * b() are the only contract.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Fixes kind 11. first is the condition to run, third is the session manager whose key set is
     * updated, and second is the key string.
     */
    public DeferredAction(C3.a_2 first, NoteSessionManager third, String second) {
        this.kind = 11;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: the caller supplies the kind and all three values directly.
     */
    public DeferredAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 7. first and third are state holders read through getValue, and second is the
     * string that gets tested.
     */
    public DeferredAction(String second, R.Z_2 first, R.Z_2 third) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object b() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                // Returns whatever handleLetter returns for the letter and its touch evidence,
                // without wrapping it.
                return ((InputSession) first).handleLetter((String) second, (LetterKeyTouchEvidence) third);
            case 1:
                {
                    KeyboardViewToken token = (KeyboardViewToken) second;
                    // The stored callback runs only while the extension still reports this token
                    // as current, so a callback captured for an older keyboard view is dropped.
                    if (((FullKeyboardDogfoodExtensionImpl) first).isCurrentToken(token)) {
                        ((C3.a_2) ((R.Z_2) third).getValue()).b();
                    }
                    return unit;
                }
            case 2:
                {
                    Action action = (Action) third;
                    SurfaceActions actions = (SurfaceActions) second;
                    // Wraps the action and the surface actions in a kind 6 dispatch task, then
                    // hands that task to the function held in first.
                    DispatchAction task = new DispatchAction(actions, 6, action);
                    ((Function1) first).invoke(task);
                    return unit;
                }
            case 3:
                {
                    // Returns the handler's boolean directly, so the caller learns whether the
                    // letter was typed.
                    KeyInputHandler typeLetter = ((SurfaceActions) first).typeLetterWithEvidence;
                    LetterKeyTouchEvidence evidence = (LetterKeyTouchEvidence) third;
                    return ((Boolean) typeLetter.invoke((String) second, evidence)).booleanValue();
                }
            case 4:
                {
                    CandidateExplorerGridWindowKey key = (CandidateExplorerGridWindowKey) second;
                    SymbolPickerState container = (SymbolPickerState) first;
                    // Stores the key on the container first, then publishes the window through its
                    // state holder.
                    container.current = key;
                    CandidateExplorerGridWindow window = (CandidateExplorerGridWindow) third;
                    container.state.setValue(window);
                    return unit;
                }
            case 5:
                {
                    ThemeHolder holder = (ThemeHolder) first;
                    // Takes the stored evidence and clears it on the holder, so it is handed on at
                    // most once. With no consumer, third runs instead and the taken value is
                    // dropped.
                    LetterKeyTouchEvidence frozen = holder.theme;
                    holder.theme = null;
                    Function1 onConsumed = (Function1) second;
                    if (onConsumed == null) {
                        ((C3.a_2) third).b();
                    } else {
                        onConsumed.invoke(frozen);
                    }
                    return unit;
                }
            case 6:
                {
                    Object symbols = KeySymbols.letterToSymbol;
                    // Copies a true first state into the third holder; a false state leaves it
                    // unchanged. The callback in first runs either way.
                    if ((Boolean) ((R.Z_2) second).getValue()) {
                        Boolean value = Boolean.TRUE;
                        ((R.Z_2) third).setValue(value);
                    }
                    ((C3.a_2) first).b();
                    return unit;
                }
            case 7:
                // A false first holder yields false without reading or calling the predicate.
                // Otherwise the predicate stored in third decides for the string.
                return ((Boolean) ((R.Z_2) first).getValue()).booleanValue()
                        ? ((Boolean) ((Function1) ((R.Z_2) third).getValue()).invoke((String) second)).booleanValue()
                        : false;
            case 8:
                {
                    Context context = (Context) first;
                    // Refreshes two holders from the context: the onboarding status goes to second
                    // and the check result goes to third.
                    ImeOnboardingStatus status = ImeSetup.readStatus(context);
                    ((R.Z_2) second).setValue(status);
                    Boolean flag = ImeChecks.check(context);
                    ((R.Z_2) third).setValue(flag);
                    return unit;
                }
            case 9:
                {
                    HistoryOnboardingState onboarding = (HistoryOnboardingState) second;
                    LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) first;
                    C3.a_2 onDone = (C3.a_2) third;
                    D3.l_2.f(onDone, "onDone");
                    Object model = viewModel.sessionToken;
                    // Nothing happens without a setup session or while busy. busy is set before
                    // launching, so a repeat tap is ignored.
                    if (model != null) {
                        R3.e0_2 busy = viewModel.busy;
                        if (!(Boolean) busy.getValue()) {
                            busy.m(null, Boolean.TRUE);
                            viewModel.errorState.l(null);
                            M1.a_2 scope = androidx.lifecycle.W_2.j(viewModel);
                            // The onboarding state's selected flag is passed to the sync task
                            // together with the session token and onDone.
                            boolean enabled = onboarding.selected;
                            O3.w_2.u(scope, null, null, new StateSyncTask(viewModel, model, enabled, onDone), 3);
                        }
                    }
                    return unit;
                }
            case 10:
                // True only when the job mapped to the key is the very same object as third
                // (reference comparison), so a job that has since been replaced no longer matches.
                return ((NoteSessionManager) first).activeJobs.get((String) second) == (O3.X_2) third;
            case 11:
                // Runs the condition in first; only a true result touches the key set.
                if ((Boolean) ((C3.a_2) first).b()) {
                    NoteSessionManager manager = (NoteSessionManager) third;
                    R3.e0_2 keys;
                    Object value;
                    // Rereads the current set on every pass and repeats until k returns true for
                    // that value and the set computed by C0 from it and the key.
                    do {
                        keys = manager.activeKeys;
                    } while (!keys.k(value = keys.getValue(), p3.D_2.C0((Set) value, (String) second)));
                }
                return unit;
            case 12:
                {
                    NoteSessionManager manager = (NoteSessionManager) first;
                    LinkedHashMap jobs = manager.activeJobs;
                    String key = (String) second;
                    // A job already stored under the key has its tracking cancelled and a(null)
                    // called on it. Tracking then restarts and put replaces the entry, so each key
                    // maps to at most one job.
                    O3.X_2 previous = (O3.X_2) jobs.get(key);
                    if (previous != null) {
                        manager.cancelTracking(key);
                        previous.a(null);
                    }
                    manager.startTracking(key);
                    manager.activeJobs.put(key, (O3.n0_2) third);
                    return unit;
                }
            case 13:
                {
                    NeedsAttention attention = (NeedsAttention) first;
                    // An empty note runs the callback in second; otherwise the note is passed to
                    // the function in third.
                    if (NoteChecks.isEmpty(attention.note)) {
                        ((C3.a_2) second).b();
                    } else {
                        QuickNote note = attention.note;
                        ((Function1) third).invoke(note);
                    }
                    return unit;
                }
            case 14:
                {
                    // Clears the flag in second, then stores a pair of the note and an empty
                    // string in third.
                    VoiceNoteScreens.setStateFlag((R.Z_2) second, false);
                    QuickNote note = (QuickNote) first;
                    o3.i_2 pair = new o3.i_2(note, "");
                    ((R.Z_2) third).setValue(pair);
                    return unit;
                }
            case 15:
                {
                    UiAction action = UiAction.SaveEdit;
                    String id = ((QuickNote) first).id;
                    // Requests share state for the note's id with the SaveEdit action, passing the
                    // trailing null and 16 as given.
                    VoiceNoteScreens.ensureShareState((R.Z_2) second, (C3.a_2) third, action, id, null, 16);
                    return unit;
                }
            // Kinds 16, 17, 22 and 23 share one shape: pass the chosen value to the function in
            // first, then run the callback in third.
            case 16:
                {
                    ((Function1) first).invoke((RecognitionMode) second);
                    ((C3.a_2) third).b();
                    return unit;
                }
            case 17:
                {
                    ((Function1) first).invoke((KeyboardLayout) second);
                    ((C3.a_2) third).b();
                    return unit;
                }
            case 18:
                {
                    LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) first;
                    ProviderId providerId = (ProviderId) second;
                    // Applies a settings update built from a filter for the provider, launches a
                    // download task for the same provider, and then clears the state in third.
                    viewModel.updateSettings(new ProperNounSourceFilter(viewModel, providerId, 2));
                    O3.w_2.u(androidx.lifecycle.W_2.j(viewModel), null, null, new EnqueueDownloadTask(viewModel, providerId), 3);
                    ((R.Z_2) third).setValue(null);
                    return unit;
                }
            // Sets the state in third to false before running the callbacks in first and then
            // second, in that order.
            case 19:
                {
                    ((R.Z_2) third).setValue(Boolean.FALSE);
                    ((C3.a_2) first).b();
                    ((C3.a_2) second).b();
                    return unit;
                }
            case 20:
                {
                    UpdateState updateState = (UpdateState) first;
                    D3.l_2.f(updateState, "updateState");
                    C3.a_2 onCheckUpdate = (C3.a_2) second;
                    D3.l_2.f(onCheckUpdate, "onCheckUpdate");
                    Function1 onOpenUpdate = (Function1) third;
                    D3.l_2.f(onOpenUpdate, "onOpenUpdate");
                    // An available update opens its info, the loading state does nothing, and any
                    // other state triggers a new check.
                    if (updateState instanceof UpdateAvailable) {
                        onOpenUpdate.invoke(((UpdateAvailable) updateState).info);
                    } else if (!updateState.equals(LoadingState.INSTANCE)) {
                        onCheckUpdate.b();
                    }
                    return unit;
                }
            case 21:
                {
                    // Builds a kind 22 settings update for the chosen output mode, applies it to
                    // the view model, then runs the callback in second.
                    OutputMode mode = (OutputMode) third;
                    ActionLambda update = new ActionLambda(22, mode);
                    ((LanveVelSetupViewModel) first).updateSettings(update);
                    ((C3.a_2) second).b();
                    return unit;
                }
            case 22:
                {
                    ((Function1) first).invoke((TranscriptionMode) second);
                    ((C3.a_2) third).b();
                    return unit;
                }
            case 23:
                {
                    ((Function1) first).invoke((FormType) second);
                    ((C3.a_2) third).b();
                    return unit;
                }
            case 24:
                {
                    O.d2_2 state = (O.d2_2) second;
                    C3.a_2 onDone = (C3.a_2) third;
                    // Launches a task holding the state and onDone on the coroutine scope stored
                    // in first.
                    SuspendThenRelease task = new SuspendThenRelease(state, onDone);
                    O3.w_2.u((T3.c_2) first, null, null, task, 3);
                    return unit;
                }
            case 25:
                {
                    UserTerm userTerm = (UserTerm) second;
                    UserTermsViewModel viewModel = (UserTermsViewModel) first;
                    // Launches a delete task for the term's id in the view model's scope, then
                    // clears the pending state in third.
                    String id = userTerm.id;
                    D3.l_2.f(id, "id");
                    O3.w_2.u(androidx.lifecycle.W_2.j(viewModel), null, null, new DeleteByKeyTask(viewModel, id), 3);
                    ((R.Z_2) third).setValue(null);
                    return unit;
                }
            // Clears the first two state holders and sets the third to true.
            case 26:
                {
                    ((R.Z_2) first).setValue(null);
                    ((R.Z_2) second).setValue(null);
                    Boolean value = Boolean.TRUE;
                    ((R.Z_2) third).setValue(value);
                    return unit;
                }
            case 27:
                {
                    UserTermsViewModel viewModel = (UserTermsViewModel) second;
                    R.Z_2 pendingDeleteKey = (R.Z_2) third;
                    // Builds a kind 0 dispatch task over the view model and the pending-delete
                    // holder, then passes it to the function in first.
                    DispatchTask task = new DispatchTask(viewModel, 0, pendingDeleteKey);
                    ((Function1) first).invoke(task);
                    return unit;
                }
            case 28:
                {
                    // The status is reset to idle before the request task is launched, so that
                    // task starts from the idle state.
                    ConnectionTestIdle idle = ConnectionTestIdle.INSTANCE;
                    R.Z_2 status = (R.Z_2) second;
                    status.setValue(idle);
                    Function1 request = (Function1) third;
                    SafeRequest task = new SafeRequest(request, status, null);
                    O3.w_2.u((T3.c_2) first, null, null, task, 3);
                    return unit;
                }
            default:
                {
                    // Reads both string states as char arrays and passes them to k on first. A
                    // null value in either holder makes toCharArray throw.
                    char[] left = ((String) ((R.Z_2) second).getValue()).toCharArray();
                    D3.l_2.e(left, "toCharArray(...)");
                    char[] right = ((String) ((R.Z_2) third).getValue()).toCharArray();
                    D3.l_2.e(right, "toCharArray(...)");
                    ((C3.d_2) first).k(left, right);
                    return unit;
                }
        }
    }
}
