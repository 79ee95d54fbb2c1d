/*
 * Lays out the voice input panel and four controls around it inside the given scope. It measures
 * the mic touch circle, finds the mic's horizontal offset and derives offsetDp, the gap from a
 * side button centre to the mic centre. That value goes to VoicePanel, to the left toggle negated
 * and to the right toggle as is. Five sibling boxes are emitted in order: the panel at the mic
 * alignment, a translation mode icon at the start, an edit mode icon at the end, a translate
 * toggle and a direct toggle. Each box repeats the same node setup and is closed by q(true) before
 * the next begins.
 */
package app.keyboard.ui2;

import androidx.compose.ui.ZIndexElement;

import app.asr.SessionSnapshot;
import app.common.VoiceUiHelpers;
import app.asr.SessionMode;
import app.asr.SessionPhase;
import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TranslateButtonsContent implements Function3 {
    /**
     * When true, both mode icons get a null click handler and withClickIf receives true for their
     * boxes.
     */
    public final boolean translateMode;
    public final VoiceKeyboardLayoutSpec layoutSpec;
    public final SessionSnapshot uiState;
    public final Function1 onDirectToggle;
    /**
     * Holds a Boolean read as the direct toggle's on state and written through StateSetter action
     * 2.
     */
    public final R.Z_2 sourceState;
    public final boolean editMode;
    public final Function1 onTranslateClick;
    /**
     * Holds a Boolean read as the translate toggle's on state and written through StateSetter
     * action 3.
     */
    public final R.Z_2 textState;
    public final Function1 onAction;
    public final Function1 onSpeak;
    public final Function1 onCopyAction;
    public final Function1 onClear;
    public final Function1 onStop;
    public final Function1 onStart;
    public final Function1 onSwipe;
    public final Function1 onLanguage;
    /**
     * These three states are only written, through StateSetter actions 4, 5 and 6 handed to
     * VoicePanel; invoke never reads them.
     */
    public final R.Z_2 leftState;
    public final R.Z_2 rightState;
    public final R.Z_2 centerState;
    public final long delayMillis;
    /**
     * Its numeric value is read once for each mode icon box and passed to W2.L.T as a float.
     */
    public final R.Q0_2 scrollState;
    public final C3.a_2 trailingIcon;
    public final C3.a_2 editIcon;
    public final boolean showLabel;
    /**
     * Besides being passed to the direct toggle, it is ANDed with uiState.enabled to give that
     * toggle's enabled flag.
     */
    public final boolean showButton;

    public TranslateButtonsContent(boolean translateMode, VoiceKeyboardLayoutSpec layoutSpec, SessionSnapshot uiState, Function1 onDirectToggle, R.Z_2 sourceState, boolean editMode, Function1 onTranslateClick, R.Z_2 textState, Function1 onAction, Function1 onSpeak, Function1 onCopyAction, Function1 onClear, Function1 onStop, Function1 onStart, Function1 onSwipe, Function1 onLanguage, R.Z_2 leftState, R.Z_2 rightState, R.Z_2 centerState, long delayMillis, R.Q0_2 scrollState, C3.a_2 trailingIcon, C3.a_2 editIcon, boolean showLabel, boolean showButton) {
        this.translateMode = translateMode;
        this.layoutSpec = layoutSpec;
        this.uiState = uiState;
        this.onDirectToggle = onDirectToggle;
        this.sourceState = sourceState;
        this.editMode = editMode;
        this.onTranslateClick = onTranslateClick;
        this.textState = textState;
        this.onAction = onAction;
        this.onSpeak = onSpeak;
        this.onCopyAction = onCopyAction;
        this.onClear = onClear;
        this.onStop = onStop;
        this.onStart = onStart;
        this.onSwipe = onSwipe;
        this.onLanguage = onLanguage;
        this.leftState = leftState;
        this.rightState = rightState;
        this.centerState = centerState;
        this.delayMillis = delayMillis;
        this.scrollState = scrollState;
        this.trailingIcon = trailingIcon;
        this.editIcon = editIcon;
        this.showLabel = showLabel;
        this.showButton = showButton;
    }

    /**
     * Returns Unit on both the skip path and the draw path.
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
            X0.b_2 density = (X0.b_2) composer.l(D0.y0_2.f);
            VoiceKeyboardLayoutSpec layoutSpec = this.layoutSpec;
            int micSizePx = density.n(layoutSpec.micTouchDiameter);
            d0.i_2 micAlignment = d0.b_2.h;
            long micSize = W2.z0.o(micSizePx, micSizePx);
            long constraints = scope.b;
            // Only the high 32 bits of the alignment result are kept as micOffsetX; the second
            // size argument pairs the constraint width from X0.a_2.h with micSizePx.
            int micOffsetX = (int) (micAlignment.a(micSize, W2.z0.o(X0.a_2.h(constraints), micSizePx), X0.k_2.Ltr) >> 32);
            int maxWidthPx = X0.a_2.h(constraints);
            float sidePadding = DialogSizes.sideButtonInset;
            // Horizontal distance in dp between the side toggles and the mic button centre
            float offsetDp = density.q0(maxWidthPx - density.n(sidePadding) - density.n(DialogSizes.sideButtonWidth) / 2.0F - micOffsetX - micSizePx / 2.0F);
            d0.n_2 modifier = d0.n_2.a;
            androidx.compose.foundation.layout.b_2 box = androidx.compose.foundation.layout.b_2.a;
            // The panel box takes the mic's alignment and carries a ZIndexElement; every later box
            // is emitted after it as a sibling.
            d0.q_2 panelModifier = box.a(modifier, micAlignment).h(new ZIndexElement());
            d0.i_2 contentAlignment = d0.b_2.d;
            A0.H_2 panelPolicy = z.r_2.e(contentAlignment, false);
            int panelKey = composer.P;
            R.j0_2 panelLocals = composer.n();
            d0.q_2 panelMaterialized = d0.a_2.d(composer, panelModifier);
            C0.i_2 nodeConstructor = C0.j.b;
            // This sequence from c0 to q(true) is repeated for every box: the node is built with
            // nodeConstructor when composer.O is true and goes through l0 otherwise, then the
            // measure policy, locals, composite key and modifier are applied in that order.
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, panelPolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, panelLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            // The composite key is written only when composer.O is true or the value from O()
            // differs from panelKey.
            if (composer.O || !D3.l_2.a(composer.O(), panelKey)) {
                c1.a_2.s(panelKey, composer, panelKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, panelMaterialized);
            SessionSnapshot uiState = this.uiState;
            SessionPhase phase = uiState.phase;
            boolean enabled = uiState.enabled;
            // active needs both uiState.enabled and isVoiceInputActive, so a disabled session is
            // never passed as active.
            boolean active = enabled && VoiceInputComposables.isVoiceInputActive(uiState);
            // Any non-null error makes noError false for VoicePanel.
            boolean noError = uiState.error == null;
            composer.Y(-830285630);
            R.Z_2 sourceState = this.sourceState;
            boolean sourceChanged = composer.g(sourceState);
            Object sourceSetter = composer.O();
            R.T_2 emptyMarker = R.l_2.a;
            // Each setter is cached in its slot and rebuilt only on a change or an empty slot.
            // Each one passes a distinct action number to StateSetter.
            if (sourceChanged || sourceSetter == emptyMarker) {
                sourceSetter = new StateSetter(sourceState, 2);
                composer.i0(sourceSetter);
            }
            Function1 onSourceChange = (Function1) sourceSetter;
            composer.q(false);
            composer.Y(-830277177);
            R.Z_2 textState = this.textState;
            boolean textChanged = composer.g(textState);
            Object textSetter = composer.O();
            if (textChanged || textSetter == emptyMarker) {
                textSetter = new StateSetter(textState, 3);
                composer.i0(textSetter);
            }
            Function1 onTextChange = (Function1) textSetter;
            composer.q(false);
            composer.Y(-830252254);
            R.Z_2 leftState = this.leftState;
            boolean leftChanged = composer.g(leftState);
            Object leftSetter = composer.O();
            if (leftChanged || leftSetter == emptyMarker) {
                leftSetter = new StateSetter(leftState, 4);
                composer.i0(leftSetter);
            }
            Function1 onLeftChange = (Function1) leftSetter;
            composer.q(false);
            composer.Y(-830249525);
            R.Z_2 rightState = this.rightState;
            boolean rightChanged = composer.g(rightState);
            Object rightSetter = composer.O();
            if (rightChanged || rightSetter == emptyMarker) {
                rightSetter = new StateSetter(rightState, 5);
                composer.i0(rightSetter);
            }
            Function1 onRightChange = (Function1) rightSetter;
            composer.q(false);
            composer.Y(-830246550);
            R.Z_2 centerState = this.centerState;
            boolean centerChanged = composer.g(centerState);
            Object centerSetter = composer.O();
            if (centerChanged || centerSetter == emptyMarker) {
                centerSetter = new StateSetter(centerState, 6);
                composer.i0(centerSetter);
            }
            Function1 onCenterChange = (Function1) centerSetter;
            composer.q(false);
            // VoicePanel gets the five setters from the slots above, offsetDp, and a fixed 0L
            // right after delayMillis.
            VoiceInputUtils.VoicePanel(phase, uiState.text, uiState.audioLevel, active, this.onDirectToggle, onSourceChange, this.editMode, this.onTranslateClick, onTextChange, offsetDp, this.onAction, this.onSpeak, this.onCopyAction, this.onClear, this.onStop, this.onStart, noError,
                    this.onSwipe, this.onLanguage, onLeftChange, onRightChange, onCenterChange, this.delayMillis, 0L, uiState.mode, layoutSpec, composer, 0, 0, 0);
            // Closes the panel box; the boxes below come after it as siblings.
            composer.q(true);
            // The translation icon box is start-aligned, with sideButtonInset on its start side.
            d0.q_2 translateAligned = androidx.compose.foundation.layout.a_2.m(box.a(modifier, d0.b_2.g), sidePadding, 0.0F, 0.0F, 0.0F, 14);
            o3.n_2 lazyDefault = VoiceInputComposables.defaultLocal;
            R.Q0_2 scrollState = this.scrollState;
            d0.q_2 translateScaled = W2.L.T(translateAligned, ((Number) scrollState.getValue()).floatValue());
            boolean translateMode = this.translateMode;
            d0.q_2 translateBoxModifier = VoiceInputComposables.withClickIf(translateScaled, translateMode);
            A0.H_2 translatePolicy = z.r_2.e(contentAlignment, false);
            int translateKey = composer.P;
            R.j0_2 translateLocals = composer.n();
            d0.q_2 translateMaterialized = d0.a_2.d(composer, translateBoxModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, translatePolicy);
            R.d_2.a0(setLocalMap, composer, translateLocals);
            if (composer.O || !D3.l_2.a(composer.O(), translateKey)) {
                c1.a_2.s(translateKey, composer, translateKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, translateMaterialized);
            q0.f_2 translateVector = a.a_2.y();
            SessionMode mode = uiState.mode;
            boolean translationSelected = mode == SessionMode.Translation;
            // The icon is selected only when the session mode is Translation; its click handler is
            // null in translateMode and trailingIcon otherwise.
            QuickNoteUiKt.AnimatedIconButton(translateVector, "Translation mode", translationSelected, QuickNoteUiKt.getCompactSpacing(composer), translateMode ? null : this.trailingIcon, composer, 48);
            composer.q(true);
            d0.q_2 editAligned = box.a(modifier, d0.b_2.i);
            float endPadding = DialogSizes.sideButtonInset;
            // The edit box mirrors the translation box on the end side, using the same scroll
            // value and the same withClickIf flag.
            d0.q_2 editBoxModifier = VoiceInputComposables.withClickIf(W2.L.T(androidx.compose.foundation.layout.a_2.m(editAligned, 0.0F, 0.0F, sidePadding, 0.0F, 11),
                    ((Number) scrollState.getValue()).floatValue()), translateMode);
            A0.H_2 editPolicy = z.r_2.e(contentAlignment, false);
            int editKey = composer.P;
            R.j0_2 editLocals = composer.n();
            d0.q_2 editMaterialized = d0.a_2.d(composer, editBoxModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, editPolicy);
            R.d_2.a0(setLocalMap, composer, editLocals);
            if (composer.O || !D3.l_2.a(composer.O(), editKey)) {
                c1.a_2.s(editKey, composer, editKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, editMaterialized);
            q0.f_2 editVector = VoiceUiHelpers.getEditIcon();
            // Selected only in Edit mode; like the translation icon, its click handler is null in
            // translateMode and editIcon otherwise.
            boolean editSelected = mode == SessionMode.Edit;
            long editColor = QuickNoteUiKt.getExpandedSpacing(composer);
            C3.a_2 onEditClick;
            if (translateMode) {
                onEditClick = null;
            } else {
                onEditClick = this.editIcon;
            }
            QuickNoteUiKt.AnimatedIconButton(editVector, "Edit mode", editSelected, editColor, onEditClick, composer, 48);
            composer.q(true);
            // The translate toggle box is aligned with d0.a_2.c and receives sidePadding as its
            // first padding value; the direct toggle box below uses d0.a_2.d and receives
            // sidePadding as its second.
            d0.q_2 leftModifier = androidx.compose.foundation.layout.a_2.d(box.a(modifier, d0.a_2.c), sidePadding, 0.0F, 14);
            A0.H_2 leftPolicy = z.r_2.e(contentAlignment, false);
            int leftKey = composer.P;
            R.j0_2 leftLocals = composer.n();
            d0.q_2 leftMaterialized = d0.a_2.d(composer, leftModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, leftPolicy);
            R.d_2.a0(setLocalMap, composer, leftLocals);
            if (composer.O || !D3.l_2.a(composer.O(), leftKey)) {
                c1.a_2.s(leftKey, composer, leftKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, leftMaterialized);
            boolean textOn = (Boolean) textState.getValue();
            q0.f_2 switchVector = a.a_2.y();
            long switchColor = QuickNoteUiKt.getCompactSpacing(composer);
            // The translate toggle gets the mirrored offset; for example, an offsetDp of 120 goes
            // to it as -120, while the direct toggle gets 120.
            float negativeOffset = -offsetDp;
            composer.Y(-830158230);
            Function1 onTranslateClick = this.onTranslateClick;
            boolean clickChanged = composer.g(onTranslateClick);
            Object wrappedClick = composer.O();
            // onTranslateClick is wrapped in ForwardingCallback action 4, which is rebuilt only
            // when the g check on onTranslateClick reports true or the slot is empty.
            if (clickChanged || wrappedClick == emptyMarker) {
                wrappedClick = new ForwardingCallback(4, onTranslateClick);
                composer.i0(wrappedClick);
            }
            Function1 onTranslateToggle = (Function1) wrappedClick;
            composer.q(false);
            VoiceInputComposables.VoiceActionButton(uiState.text, this.showLabel, this.editMode, textOn, switchVector, "\u5207\u6362\u7ffb\u8bd1", true, switchColor, negativeOffset, 0.0F, onTranslateToggle, composer,
                    1769472, 48, 512);
            composer.q(true);
            d0.q_2 rightModifier = androidx.compose.foundation.layout.a_2.d(box.a(modifier, d0.a_2.d), 0.0F, sidePadding, 11);
            A0.H_2 rightPolicy = z.r_2.e(contentAlignment, false);
            int rightKey = composer.P;
            R.j0_2 rightLocals = composer.n();
            d0.q_2 rightMaterialized = d0.a_2.d(composer, rightModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, rightPolicy);
            R.d_2.a0(setLocalMap, composer, rightLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rightKey)) {
                c1.a_2.s(rightKey, composer, rightKey, setCompositeKey);
            }
            R.d_2.a0(setModifier, composer, rightMaterialized);
            boolean showButton = this.showButton;
            // The direct toggle is enabled only when the session is enabled and showButton is
            // true; for example, enabled true with showButton false gives false.
            boolean directEnabled = enabled && showButton;
            boolean sourceOn = (Boolean) sourceState.getValue();
            q0.f_2 checkVector = VoiceInputUtils.getCheckIcon();
            long directColor = graphics.J_2.d(4281306367L);
            Function1 onDirectToggle = this.onDirectToggle;
            // Unlike the translate toggle, this one gets onDirectToggle as is, without a wrapper
            // kept in a slot, and takes the positive offset.
            VoiceInputComposables.VoiceActionButton(uiState.text, showButton, directEnabled, sourceOn, checkVector, "\u76f4\u63a5\u4e0a\u5c4f", true, directColor, offsetDp, 0.0F, onDirectToggle, composer, 14352384,
                    48, 512);
            // Closes the direct toggle box, the last of the five.
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
