/*
 * Composable content lambda for three screens, chosen by whichever constructor built it: a note
 * screen (kind 0), an onboarding checklist with history settings (kind 1) and a list of
 * proper-noun candidates (kind 2). Each constructor stores its inputs in the shared fields with a
 * different meaning, and k casts them back for its kind. Each branch skips its work when the low
 * change bits equal 2 and composer.E() is true. Otherwise it caches every callback in the composer
 * slot, rebuilding it only when a keyed input is reported changed or the slot holds the R.l_2.a
 * sentinel.
 */
package app.navigation;

import app.keyboard.ui.ActionTask;

import app.keyboard.ui2.StateSetter;

import O1.C_2;

import R.Q0_2;
import R.T_2;
import R.Z_2;

import app.quicknote2.NoteSessionManager;
import app.quicknote2.VoiceNoteScreens;

import app.ui2.ActionDispatcher2;
import app.ui2.ProperNounCandidatesState;
import app.ui2.ProperNounViewModel;
import app.ui2.UiHelpers;

import app.onboarding.HistoryOnboardingState;
import app.onboarding.ImeOnboardingStatus;
import app.onboarding.OnboardingAction;

import app.ime.ui.SettingsComposables;

import hashing.HashHelper;

import app.propernoun.ProperNounCandidate;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;


public final class SettingsPageContent
implements C3.d_2 {
    /**
     * Set by the constructors to 0, 1 or 2; any value other than 0 or 1 runs the candidate list.
     */
    public final int kind;
    /**
     * Kind 0: supplier of the NoteSessionManager. Kind 1: the Context. Kind 2: the Function1
     * shared by both candidate actions.
     */
    public final Object provider;
    /**
     * Kind 0: the string passed to NoteScreen. Kind 1: the HistoryOnboardingState. Kind 2: the
     * list keyed into ActionTask.
     */
    public final Object content;
    /**
     * Kind 0: the Long id to highlight. Kind 1: the Z_2 holding ImeOnboardingStatus. Kind 2: the
     * ProperNounViewModel.
     */
    public final Object extra;
    /**
     * Kind 0: the C_2 controller. Kind 1: the Z_2 holding a Boolean for the second item. Kind 2: a
     * second Z_2 given to ActionTask.
     */
    public final Object extra2;
    /**
     * Kind 0: the stored id compared with extra. Kind 1: the state wrapped by StateSetter. Kind 2:
     * the ProperNounCandidatesState whose shown list is drawn.
     */
    public final Z_2 state;

    @Override
    public final Object k(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                R.p_2 composer = (R.p_2) object;
                // Only the low two bits are tested. The value 2 skips if composer.E() is true,
                // while 0, 1 or 3 always draws.
                if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The session is obtained by calling the provider on every draw rather than
                    // being cached.
                    NoteSessionManager session = (NoteSessionManager) ((C3.a_2) this.provider).b();
                    Long highlightId = (Long) this.extra;
                    // The id is dropped when it equals the stored value.
                    if (highlightId != null) {
                        long l = highlightId.longValue();
                        // For example, extra 42 with state 42 becomes null, while extra 42 with
                        // state null or 7 is kept.
                        Long value = (Long) this.state.getValue();
                        if (value != null && l == value.longValue()) {
                            highlightId = null;
                        }
                    } else {
                        highlightId = null;
                    }
                    composer.Y(-1845950941);
                    C_2 navController = (C_2) this.extra2;
                    boolean changed = composer.i(navController);
                    Object nextOrState = composer.O();
                    T_2 empty = R.l_2.a;
                    if (changed || nextOrState == empty) {
                        // NavigateActions modes 10, 11 and 12 are all bound to the same
                        // controller, and each is rebuilt only when composer.i reports the
                        // controller changed.
                        nextOrState = new NavigateActions(navController, 10);
                        composer.i0(nextOrState);
                    }
                    C3.a_2 navAction = (C3.a_2) nextOrState;
                    composer.q(false);
                    composer.Y(-1845938381);
                    boolean changed2 = composer.i(navController);
                    Object nextOrState2 = composer.O();
                    if (changed2 || nextOrState2 == empty) {
                        nextOrState2 = new NavigateActions(navController, 11);
                        composer.i0(nextOrState2);
                    }
                    C3.a_2 navAction2 = (C3.a_2) nextOrState2;
                    composer.q(false);
                    composer.Y(-1845935181);
                    boolean changed3 = composer.i(navController);
                    Object nextOrState3 = composer.O();
                    if (changed3 || nextOrState3 == empty) {
                        nextOrState3 = new NavigateActions(navController, 12);
                        composer.i0(nextOrState3);
                    }
                    C3.a_2 navAction3 = (C3.a_2) nextOrState3;
                    composer.q(false);
                    // The actions follow the session, the string and the possibly cleared id, in
                    // mode order 10, 11, 12.
                    VoiceNoteScreens.NoteScreen(session, (String) this.content, highlightId, navAction, navAction2, navAction3, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    Q0_2 status = (Z_2) this.extra;
                    // The first item's text and its checked flag both come from
                    // ImeOnboardingStatus.enabled, each read separately from the state.
                    String string = ((ImeOnboardingStatus) status.getValue()).enabled ? "\u5df2\u542f\u7528" : "\u672a\u542f\u7528";
                    boolean bl = ((ImeOnboardingStatus) status.getValue()).enabled;
                    composer.Y(868294294);
                    Context context = (Context) this.provider;
                    boolean changed = composer.i(context);
                    Object nextOrState = composer.O();
                    T_2 empty = R.l_2.a;
                    if (changed || nextOrState == empty) {
                        // OnboardingAction modes 0, 1 and 2 back the first, second and third
                        // items, each cached against the context.
                        nextOrState = new OnboardingAction(context, 0);
                        composer.i0(nextOrState);
                    }
                    C3.a_2 enableAction = (C3.a_2) nextOrState;
                    composer.q(false);
                    // The items are numbered 1 to 3, and each is followed by a default
                    // VerticalSpacer.
                    SettingsComposables.choiceItem(1, "\u542f\u7528 Vime", string, bl, "\u53bb\u542f\u7528", enableAction, composer, 24630);
                    UiHelpers.VerticalSpacer(null, 0.0F, composer, 0, 3);
                    Q0_2 micPermission = (Z_2) this.extra2;
                    // The second item reads the Boolean state in extra2 for both its text and its
                    // checked flag.
                    String string2 = ((Boolean) micPermission.getValue()).booleanValue() ? "\u5df2\u5141\u8bb8" : "\u672a\u5141\u8bb8";
                    boolean bl2 = ((Boolean) micPermission.getValue()).booleanValue();
                    composer.Y(868312470);
                    boolean changed2 = composer.i(context);
                    Object nextOrState2 = composer.O();
                    if (changed2 || nextOrState2 == empty) {
                        nextOrState2 = new OnboardingAction(context, 1);
                        composer.i0(nextOrState2);
                    }
                    C3.a_2 permissionAction = (C3.a_2) nextOrState2;
                    composer.q(false);
                    SettingsComposables.choiceItem(2, "\u9ea6\u514b\u98ce\u6743\u9650", string2, bl2, "\u5141\u8bb8", permissionAction, composer, 24630);
                    UiHelpers.VerticalSpacer(null, 0.0F, composer, 0, 3);
                    // The third item uses ImeOnboardingStatus.selected the way the first item uses
                    // enabled.
                    String string3 = ((ImeOnboardingStatus) status.getValue()).selected ? "\u5df2\u9009\u62e9" : "\u672a\u9009\u62e9";
                    boolean bl3 = ((ImeOnboardingStatus) status.getValue()).selected;
                    composer.Y(868326394);
                    boolean changed3 = composer.i(context);
                    Object nextOrState3 = composer.O();
                    if (changed3 || nextOrState3 == empty) {
                        nextOrState3 = new OnboardingAction(context, 2);
                        composer.i0(nextOrState3);
                    }
                    C3.a_2 selectAction = (C3.a_2) nextOrState3;
                    composer.q(false);
                    SettingsComposables.choiceItem(3, "\u9009\u62e9 Vime", string3, bl3, "\u9009\u62e9", selectAction, composer, 24630);
                    UiHelpers.VerticalSpacer(null, 0.0F, composer, 0, 3);
                    composer.Y(868338655);
                    Z_2 historyState = this.state;
                    // The history setter is keyed with composer.g on the state object rather than
                    // on the context, and wraps that state with StateSetter mode 12.
                    boolean changed4 = composer.g(historyState);
                    Object nextOrState4 = composer.O();
                    if (changed4 || nextOrState4 == empty) {
                        nextOrState4 = new StateSetter(historyState, 12);
                        composer.i0(nextOrState4);
                    }
                    Function1 function = (Function1) nextOrState4;
                    composer.q(false);
                    SettingsComposables.historySettingsSection((HistoryOnboardingState) this.content, function, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
                    composer.S();
                } else {
                    // The shown list is read once from state when this pass starts; an empty list
                    // draws nothing.
                    Iterator iterator = ((ProperNounCandidatesState) this.state.getValue()).shown.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index becomes negative only after int overflow. In that case p3.o_2.p0
                        // is called and throw null raises a NullPointerException.
                        if (index < 0) {
                            p3.o_2.p0();
                            throw null;
                        }
                        ProperNounCandidate candidate = (ProperNounCandidate) next;
                        composer.Y(-1908871829);
                        // A spacer goes before every candidate except the first, so three
                        // candidates get two spacers.
                        if (index > 0) {
                            UiHelpers.VerticalSpacer(null, 0.0F, composer, 0, 3);
                        }
                        composer.q(false);
                        composer.Y(-915271856);
                        Function1 function1 = (Function1) this.provider;
                        // ActionTask depends on all five inputs, so a change to the callback,
                        // candidate, list, view model or candidate state rebuilds it.
                        boolean changed = composer.g(function1) | composer.i(candidate);
                        List list = (List) this.content;
                        changed |= composer.i(list);
                        ProperNounViewModel viewModel = (ProperNounViewModel) this.extra;
                        changed |= composer.i(viewModel);
                        Z_2 candidatesState = (Z_2) this.extra2;
                        changed |= composer.g(candidatesState);
                        Object nextOrState = composer.O();
                        T_2 empty = R.l_2.a;
                        if (changed || nextOrState == empty) {
                            nextOrState = new ActionTask(function1, candidate, list, viewModel, candidatesState);
                            composer.i0(nextOrState);
                        }
                        C3.a_2 primaryAction = (C3.a_2) nextOrState;
                        // changedInNextGroup receives function1 and the next group key. Its result
                        // is OR-ed with the view-model and candidate checks to decide whether
                        // ActionDispatcher2 mode 0 is rebuilt.
                        boolean changed2 = HashHelper.changedInNextGroup(-915254298, composer, function1, false) | composer.i(viewModel) | composer.i(candidate);
                        Object nextOrState2 = composer.O();
                        if (changed2 || nextOrState2 == empty) {
                            nextOrState2 = new ActionDispatcher2(function1, viewModel, candidate, 0);
                            composer.i0(nextOrState2);
                        }
                        C3.a_2 secondaryAction = (C3.a_2) nextOrState2;
                        composer.q(false);
                        // Each pane receives the candidate together with both cached actions.
                        app.ui2.VoiceBridgeKt.ContentPane(candidate, primaryAction, secondaryAction, composer, 0);
                        index = nextIndex;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the onboarding checklist, kind 1.
     */
    public SettingsPageContent(Context context, HistoryOnboardingState historyOnboardingState, Z_2 mutableState, Z_2 mutableState2, Z_2 mutableState3) {
        this.kind = 1;
        this.provider = context;
        this.content = historyOnboardingState;
        this.state = mutableState;
        this.extra = mutableState2;
        this.extra2 = mutableState3;
    }

    /**
     * Builds the proper-noun candidate list, kind 2.
     */
    public SettingsPageContent(Z_2 mutableState, Function1 function1, List list, ProperNounViewModel properNounViewModel, Z_2 mutableState2) {
        this.kind = 2;
        this.state = mutableState;
        this.provider = function1;
        this.content = list;
        this.extra = properNounViewModel;
        this.extra2 = mutableState2;
    }

    /**
     * Builds the note screen, kind 0.
     */
    public SettingsPageContent(C3.a_2 actionCallback, String string, Long l, C_2 navController, Z_2 mutableState) {
        this.kind = 0;
        this.provider = actionCallback;
        this.content = string;
        this.extra = l;
        this.extra2 = navController;
        this.state = mutableState;
    }
}
