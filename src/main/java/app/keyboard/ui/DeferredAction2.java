/*
 * Bundles up to four captured objects with a kind code and, on b, performs the one deferred UI or
 * keyboard step that kind names. Most kinds update Compose state holders, hand follow-up callbacks
 * to a handler or apply proper-noun edits. The kind 10 path handles the Enter key: it cancels any
 * voice preview, then either routes an editor action through the typing engine or falls back to
 * the input connection, ending with haptic feedback or a committed newline. Each field is cast per
 * kind, so the constructor arguments must match the kind.
 */
package app.keyboard.ui;

import app.asr.SessionSnapshot;
import app.asr.VoiceSessionController;
import app.backup.FlowActionCallback;
import app.actions.Action;
import app.editorinfo.EditorActionMapper;
import app.feedback.FeedbackSource;
import app.history.dao.ConfigEntry;
import app.ime.ComposingState;
import app.ime.CompositionMode;
import app.ime.ImeState;
import app.lexicon.UserTerm;
import app.propernoun.ProperNounCandidate;
import app.quicknote2.FormType;
import app.quicknote2.VoiceNoteScreens;
import app.settings.AppSettings;
import app.settings.LocalProviderConfiguration;
import app.settings.ProviderId;
import app.ui2.ProperNounSource;
import app.ui2.ProperNounViewModel;
import app.ui2.StampedEventSaver;
import app.ui2.UserTermsViewModel;
import app.ui2.WizardEntry;
import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import history.ConfigViewModel;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import java.util.List;
import vibration.HapticFeedback;

public final class DeferredAction2 implements C3.a_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 10, which reaches the default branch; releasable goes to first and the token to
     * payload, unlike the generic constructor's argument order.
     */
    public DeferredAction2(VImeInputMethodService service, Releasable releasable, KeyboardViewToken token, R.Z_2 editorInfoState) {
        this.kind = 10;
        this.owner = service;
        this.first = releasable;
        this.payload = token;
        this.second = editorInfoState;
    }

    /**
     * Arguments map in order to owner, payload, first and second; each kind casts them to its own
     * types, so a wrong pairing fails with ClassCastException only when b runs.
     */
    public DeferredAction2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                KeyboardViewToken keyboardViewToken = (KeyboardViewToken) this.payload;
                C3.a_2 actionCallback = (C3.a_2) this.first;
                C3.a_2 actionCallback2 = (C3.a_2) this.second;
                FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl = (FullKeyboardDogfoodExtensionImpl) this.owner;
                // With a stale token, or when the engine is not composing in the Association
                // phase, only the second callback runs.
                if (fullKeyboardDogfoodExtensionImpl.isCurrentToken(keyboardViewToken)) {
                    InputSession inputSession = fullKeyboardDogfoodExtensionImpl.typingEngine;
                    ImeState imeState = inputSession.content;
                    ComposingState composingState = imeState instanceof ComposingState ? (ComposingState) imeState : null;
                    if (!(composingState != null && composingState.phase == CompositionMode.Association)) {
                        actionCallback2.b();
                    } else {
                        // Exactly one of the two callbacks runs per call; on this path the
                        // engine's association request comes before the first one.
                        inputSession.requestAssociation();
                        actionCallback.b();
                    }
                } else {
                    actionCallback2.b();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ((R.Z_2) this.second).setValue(new o3.o_2((Integer) ((KeyboardUiState) this.owner).candidateWindowStartPage, (String) this.payload, (A.E_2) this.first));
                return kotlin.Unit.INSTANCE;
            case 2:
                boolean sheetVisible = app.navigation.NoteUiUtils.isTrue((R.Z_2) this.second);
                FormType formType = (FormType) this.payload;
                ((Function1) (sheetVisible ? this.owner : this.first)).invoke(formType);
                return kotlin.Unit.INSTANCE;
            case 3:
                LocalProviderConfiguration localProviderConfiguration = (LocalProviderConfiguration) this.second;
                ((Function1) this.owner).invoke(new WizardEntry((ProviderId) this.payload, (ProperNounSource) this.first, localProviderConfiguration != null ? localProviderConfiguration.id : null));
                return kotlin.Unit.INSTANCE;
            case 4:
                ProperNounCandidate properNounCandidate = (ProperNounCandidate) this.owner;
                String str = properNounCandidate.term;
                String str2 = properNounCandidate.alias;
                // The alias joins with a bar only when present and not rejected by L3.q_2.I0; term
                // "foo" with alias "bar" gives "foo|bar", and with a null alias just "foo".
                if (str2 != null && !L3.q_2.I0(str2)) {
                    str = c1.a_2.i(str, "|", str2);
                }
                ProperNounViewModel properNounViewModel = (ProperNounViewModel) this.first;
                List list = (List) this.payload;
                // Only add the entry when no trimmed existing entry equals it
                boolean alreadyAdded = false;
                // A null list is treated as empty, so the new entry is then added to an empty
                // list.
                if (list != null && !list.isEmpty()) {
                    for (Object existing : list) {
                        if (D3.l_2.a(L3.q_2.s1((String) existing).toString(), str)) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                }
                if (!alreadyAdded) {
                    // applyChanges receives the current asrProperNounTerms setting read from the
                    // second holder alongside the extended list.
                    properNounViewModel.applyChanges(((AppSettings) ((R.Z_2) this.second).getValue()).asrProperNounTerms, p3.n_2.X0(list != null ? list : java.util.Collections.emptyList(), str));
                }
                // The saver is started with the bare term, without the alias, and runs whether or
                // not the entry was just added.
                String str3 = properNounCandidate.term;
                D3.l_2.f(str3, "term");
                O3.w_2.u(androidx.lifecycle.W_2.j(properNounViewModel), null, null, new StampedEventSaver(properNounViewModel, str3, null), 3);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Function1) this.owner).invoke(new DeferredAction((UserTermsViewModel) this.payload, (UserTerm) this.first, (R.Z_2) this.second, 25));
                return kotlin.Unit.INSTANCE;
            case 6:
                ((R.Z_2) this.payload).setValue((UserTerm) this.owner);
                ((R.Z_2) this.first).setValue(null);
                ((R.Z_2) this.second).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Function1) this.owner).invoke(new FlowActionCallback((ConfigEntry) this.payload, (Context) this.first, (R.Z_2) this.second, 3));
                return kotlin.Unit.INSTANCE;
            case 8:
                ((Function1) this.owner).invoke(new FlowActionCallback((ConfigEntry) this.payload, (Function1) this.first, (R.Z_2) this.second, 2));
                return kotlin.Unit.INSTANCE;
            case 9:
                ((Function1) this.owner).invoke(new FlowActionCallback((ConfigViewModel) this.payload, (ConfigEntry) this.first, (R.Z_2) this.second, 4));
                return kotlin.Unit.INSTANCE;
            default:
                VImeInputMethodService vImeInputMethodService = (VImeInputMethodService) this.owner;
                // The voice preview is cancelled before either Enter path is chosen.
                vImeInputMethodService.cancelVoicePreview();
                R.Q0_2 editorInfoState = (R.Z_2) this.second;
                Releasable releasable = (Releasable) this.first;
                KeyboardViewToken keyboardViewToken2;
                // The typing-engine path needs both the releasable and the token; either being
                // null drops to the input-connection path.
                if (releasable != null && (keyboardViewToken2 = (KeyboardViewToken) this.payload) != null) {
                    Action editorAction = EditorActionMapper.fromEditorInfo((EditorInfo) editorInfoState.getValue());
                    FullKeyboardDogfoodExtensionImpl dogfoodImpl = (FullKeyboardDogfoodExtensionImpl) releasable;
                    // A stale token or an action the engine does not perform gives the voice-start
                    // haptic instead of the key tap, and nothing is committed.
                    if (dogfoodImpl.isCurrentToken(keyboardViewToken2) && dogfoodImpl.typingEngine.performAction(editorAction)) {
                        HapticFeedback hapticFeedback = vImeInputMethodService.haptics;
                        // A null haptics field is reported through D3.l_2.j and then throws, so
                        // every haptic branch requires haptics to be set.
                        if (hapticFeedback == null) {
                            D3.l_2.j("haptics");
                            throw null;
                        }
                        hapticFeedback.performKeyboardTap();
                    } else {
                        HapticFeedback hapticFeedback2 = vImeInputMethodService.haptics;
                        if (hapticFeedback2 == null) {
                            D3.l_2.j("haptics");
                            throw null;
                        }
                        hapticFeedback2.performVoiceStart();
                    }
                } else {
                    EditorInfo currentInfo = (EditorInfo) editorInfoState.getValue();
                    FeedbackSource feedbackSource = FeedbackSource.Action;
                    // A missing controller, the service's or its voice controller, is reported
                    // through D3.l_2.j and then throws.
                    VoiceSessionController controller = vImeInputMethodService.controller == null ? null : vImeInputMethodService.controller.getVoice();
                    if (controller == null) {
                        D3.l_2.j("controller");
                        throw null;
                    }
                    // Feedback is tagged as Action only while the voice session snapshot has a
                    // pending action; otherwise the source stays null.
                    if (((SessionSnapshot) ((R3.e0_2) controller.commandFlow.d).getValue()).pendingAction == null) {
                        feedbackSource = null;
                    }
                    InputConnection currentInputConnection = vImeInputMethodService.getCurrentInputConnection();
                    // The tap trace is required only when feedback is tagged.
                    if (feedbackSource != null && vImeInputMethodService.quickPanelTapTrace == null) {
                        D3.l_2.j("quickPanelTapTrace");
                        throw null;
                    }
                    boolean performed = false;
                    if (currentInputConnection != null) {
                        // A null EditorInfo counts as options and type 0, which reach the switch
                        // and perform nothing, so a newline is committed.
                        int imeOptions = currentInfo != null ? currentInfo.imeOptions : 0;
                        int inputType = currentInfo != null ? currentInfo.inputType : 0;
                        // Skip when the enter action is suppressed or the field is multi-line
                        if ((0x40000000 & imeOptions) == 0 && (inputType & 0x20000) == 0) {
                            CharSequence actionLabel;
                            String label;
                            if (currentInfo != null && (actionLabel = currentInfo.actionLabel) != null) {
                                label = L3.q_2.s1(actionLabel.toString()).toString();
                            } else {
                                label = null;
                            }
                            int actionId;
                            // A custom label, trimmed and not rejected by L3.q_2.I0, together with
                            // a nonzero actionId takes priority over the action in imeOptions.
                            if (label != null && !L3.q_2.I0(label) && (actionId = currentInfo.actionId) != 0) {
                                performed = currentInputConnection.performEditorAction(actionId);
                            } else {
                                // The low byte of imeOptions holds the standard editor action;
                                // only Go through Previous, values 2 to 7, are sent, while 0 and 1
                                // (unspecified and none) fall through.
                                int editorAction2 = imeOptions & 0xff;
                                switch (editorAction2) {
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        performed = currentInputConnection.performEditorAction(editorAction2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // A refused editor action and a missing input connection both leave performed
                    // false, so Enter then commits a newline.
                    if (performed) {
                        HapticFeedback hapticFeedback3 = vImeInputMethodService.haptics;
                        if (hapticFeedback3 == null) {
                            D3.l_2.j("haptics");
                            throw null;
                        }
                        hapticFeedback3.performKeyboardTap();
                    } else {
                        // With a null feedback source the newline is committed without the Action
                        // tag.
                        vImeInputMethodService.commitTextWithFeedback("\n", feedbackSource);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
