/*
 * Draws the speech panel body inside a layout scope, choosing one of two layouts on each call. If
 * the item list is non-empty and a partialText holder is present, it shows an actions menu. The
 * menu gets a status text picked by the paused flag, a select callback built from the holder,
 * onClose and expandedState, and a dismiss callback that writes false into expandedState.
 * Otherwise it draws the voice state label between side insets, an optional start-side card or
 * close slot chosen by panelMode, and an optional end-side switch slot. Callback objects are built
 * only when their inputs are flagged or the slot is empty, and are reused otherwise.
 */
package app.keyboard.ui2;

import app.asr.AsrSegmentState;
import app.asr.SessionSnapshot;
import app.common.VoiceUiHelpers;
import app.navigation.NoteUiUtils;
import app.quicknote2.ControllerStateHolder;
import app.recording.RecordingStatus;
import app.asr.SessionPhase;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SpeechPanelContent implements Function3 {
    /**
     * Held as Object but read as a Collection and a List in invoke; an empty list always sends
     * rendering to the label layout.
     */
    public final Object items;
    /**
     * When null, neither the actions menu nor the Capsule card is drawn, whatever the other inputs
     * say.
     */
    public final ControllerStateHolder partialText;
    public final RecordingStatus recordingState;
    /**
     * Written by the StateCallback objects built here: action 4 sets it to false and action 5 sets
     * it to true.
     */
    public final R.Z_2 expandedState;
    public final C3.a_2 onClose;
    public final PanelMode panelMode;
    public final boolean showSwitch;
    public final SessionSnapshot uiState;
    public final boolean canTranslate;
    public final boolean hasText;
    public final boolean liveEnabled;
    public final C3.a_2 onEdit;
    public final C3.a_2 onTranslate;
    public final C3.a_2 onCopy;
    public final VoiceKeyboardLayoutSpec spacing;
    public final C3.a_2 onToggleSwitch;
    /**
     * Each of these five states holds a Boolean that invoke ANDs with a further condition to
     * decide whether the matching control appears in the label.
     */
    public final R.Z_2 translateState;
    public final R.Z_2 editState;
    public final R.Z_2 copyState;
    public final R.Z_2 directState;
    public final R.Z_2 switchState;

    public SpeechPanelContent(List items, ControllerStateHolder partialText, RecordingStatus recordingState, R.Z_2 expandedState, C3.a_2 onClose, PanelMode panelMode, boolean showSwitch, SessionSnapshot uiState, boolean canTranslate, boolean hasText, boolean liveEnabled, C3.a_2 onEdit, C3.a_2 onTranslate, C3.a_2 onCopy, VoiceKeyboardLayoutSpec spacing, C3.a_2 onToggleSwitch, R.Z_2 translateState, R.Z_2 editState, R.Z_2 copyState, R.Z_2 directState, R.Z_2 switchState) {
        this.items = items;
        this.partialText = partialText;
        this.recordingState = recordingState;
        this.expandedState = expandedState;
        this.onClose = onClose;
        this.panelMode = panelMode;
        this.showSwitch = showSwitch;
        this.uiState = uiState;
        this.canTranslate = canTranslate;
        this.hasText = hasText;
        this.liveEnabled = liveEnabled;
        this.onEdit = onEdit;
        this.onTranslate = onTranslate;
        this.onCopy = onCopy;
        this.spacing = spacing;
        this.onToggleSwitch = onToggleSwitch;
        this.translateState = translateState;
        this.editState = editState;
        this.copyState = copyState;
        this.directState = directState;
        this.switchState = switchState;
    }

    /**
     * Takes the layout scope, composer and change flags; the scope's a() supplies the width, and
     * both the skip path and the draw path return Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        z.u_2 scope = (z.u_2) scopeArg;
        R.p_2 composer = (R.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when the scope is unchanged and skipping is allowed
        if ((((changed & 6) == 0 ? changed | (composer.g(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.E()) {
            composer.S();
        } else {
            Object items = this.items;
            boolean isEmpty = ((Collection) items).isEmpty();
            R.T_2 emptyMarker = R.l_2.a;
            R.Z_2 expandedState = this.expandedState;
            ControllerStateHolder controllerStateHolder = this.partialText;
            // Both conditions are required, so a non-empty list with a null holder still falls
            // through to the label layout.
            if (!isEmpty && controllerStateHolder != null) {
                composer.Y(-379283574);
                // The status is one of two fixed texts, chosen only by recordingState.paused.
                String status = this.recordingState.paused ? "\u5df2\u6682\u505c" : "\u5f55\u97f3\u4e2d";
                composer.Y(-2090437665);
                // The select callback depends on three inputs; if any g check reports true or the
                // slot holds the empty marker, a new AsrSegmentState with action 4 is built and
                // stored with i0, otherwise the object from O() is reused.
                boolean changedInputs = composer.g(expandedState) | composer.i(controllerStateHolder);
                C3.a_2 onClose = this.onClose;
                boolean invalid = changedInputs | composer.g(onClose);
                Object selectCallback = composer.O();
                if (invalid || selectCallback == emptyMarker) {
                    selectCallback = new AsrSegmentState(controllerStateHolder, onClose, expandedState, 4);
                    composer.i0(selectCallback);
                }
                Function1 onSelect = (Function1) selectCallback;
                composer.q(false);
                composer.Y(-2090417780);
                boolean expandedChanged = composer.g(expandedState);
                Object dismissCallback = composer.O();
                // The dismiss callback depends only on expandedState; invoking it runs
                // StateCallback action 4, which writes false.
                if (expandedChanged || dismissCallback == emptyMarker) {
                    dismissCallback = new StateCallback(expandedState, 4);
                    composer.i0(dismissCallback);
                }
                C3.a_2 onDismiss = (C3.a_2) dismissCallback;
                composer.q(false);
                NoteUiUtils.ActionsMenu((List) items, status, onSelect, onDismiss, androidx.compose.foundation.layout.c_2.c, composer, 24576);
                composer.q(false);
            } else {
                composer.Y(-378188685);
                float maxWidth = scope.a();
                PanelMode panelMode = this.panelMode;
                float buttonSize = DialogSizes.sideButtonWidth;
                // Any mode other than Hidden, including Open and Capsule, reserves the start
                // inset.
                boolean panelVisible = panelMode != PanelMode.Hidden;
                // Worked example: with sideButtonInset = 54 the start inset is 54 + 48 = 102, and it
                // is 0 when the panel is Hidden.
                float startInset = panelVisible ? DialogSizes.sideButtonInset + buttonSize : 0;
                boolean showSwitch = this.showSwitch;
                // The end inset is reserved when the panel is visible or the switch is shown; for
                // example, Hidden with showSwitch false gives 0, while Hidden with showSwitch true
                // gives the same inset plus width as the start side.
                float endInset = !panelVisible && !showSwitch ? 0 : DialogSizes.sideButtonInset + buttonSize;
                Float.compare(maxWidth - startInset - endInset - VoiceOverlayKt.horizontalPadding * 2, 0);
                o3.n_2 lazyDefault = VoiceInputComposables.defaultLocal;
                // Each flag below pairs a toggle state with a condition; for example,
                // translateState true with canTranslate false hides translate, showDirect also
                // needs isActiveState to accept the phase, and showListening needs the phase to be
                // exactly Listening.
                boolean showTranslate = (Boolean) this.translateState.getValue() && this.canTranslate;
                boolean editValue = (Boolean) this.editState.getValue();
                SessionSnapshot uiState = this.uiState;
                boolean showEdit = editValue && this.hasText && uiState.enabled;
                boolean showCopy = (Boolean) this.copyState.getValue() && this.liveEnabled;
                boolean showDirect = (Boolean) this.directState.getValue() && VoiceUiHelpers.isActiveState(uiState.phase);
                boolean showListening = (Boolean) this.switchState.getValue() && uiState.phase == SessionPhase.Listening;
                d0.n_2 modifier = d0.n_2.a;
                // The label is padded by the start and end insets computed above so it sits
                // between the two side slots.
                d0.q_2 actionsModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c, startInset, 0.0F,
                        endInset, 0.0F, 10);
                VoiceKeyboardLayoutSpec spacing = this.spacing;
                VoiceInputComposables.VoiceStateLabel(this.uiState, showTranslate, showEdit, showCopy, showDirect, showListening, this.onEdit, this.onTranslate, this.onCopy, spacing, actionsModifier, composer, 0, 0);
                d0.i_2 startAlignment = d0.b_2.g;
                androidx.compose.foundation.layout.b_2 box = androidx.compose.foundation.layout.b_2.a;
                float height = spacing.candidateBarHeight;
                // Capsule mode with a null holder also fails the Open check below and ends in the
                // empty branch, so nothing is drawn at the start.
                if (panelMode == PanelMode.Capsule && controllerStateHolder != null) {
                    composer.Y(-376900790);
                    composer.Y(-2090363221);
                    boolean expandedChanged = composer.g(expandedState);
                    Object openCallback = composer.O();
                    if (expandedChanged || openCallback == emptyMarker) {
                        openCallback = new StateCallback(expandedState, 5);
                        composer.i0(openCallback);
                    }
                    C3.a_2 onOpen = (C3.a_2) openCallback;
                    composer.q(false);
                    // The card is start-aligned, shifted by sideButtonInset and sized to
                    // sideButtonWidth by the candidate bar height, the same box the Open slot
                    // uses; its open callback runs StateCallback action 5, which writes true.
                    NoteUiUtils.AudioSourceCard(controllerStateHolder, onOpen,
                            androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.m(box.a(modifier,
                            startAlignment), DialogSizes.sideButtonInset, 0.0F, 0.0F, 0.0F, 14), buttonSize, height), composer, 0);
                    composer.q(false);
                } else if (panelMode == PanelMode.Open) {
                    composer.Y(-376334761);
                    d0.q_2 chipModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.m(box.a(modifier,
                            startAlignment), DialogSizes.sideButtonInset, 0.0F, 0.0F, 0.0F, 14), buttonSize, height);
                    // In Open mode the start slot gets onClose instead of the card.
                    VoiceInputComposables.VoiceActionSlot(false, this.onClose, true, chipModifier, composer, 390, 0);
                    composer.q(false);
                } else {
                    // This branch opens and immediately closes its group, so every panel mode
                    // passes through exactly one Y and q(false) pair here.
                    composer.Y(-375815821);
                    composer.q(false);
                }
                // The switch slot is end-aligned with the inset on its end side, mirroring the
                // start slot, and shows uiState.switchOn.
                if (showSwitch) {
                    boolean switchOn = uiState.switchOn;
                    d0.q_2 switchModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.m(box.a(modifier,
                            d0.b_2.i), 0.0F, 0.0F, DialogSizes.sideButtonInset, 0.0F, 11), buttonSize, height);
                    VoiceInputComposables.VoiceActionSlot(switchOn, this.onToggleSwitch, false, switchModifier, composer, 0, 4);
                }
                // Closes the group opened with key -378188685, so it has to come after the switch
                // slot.
                composer.q(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
