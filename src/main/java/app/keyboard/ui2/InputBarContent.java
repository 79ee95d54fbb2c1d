/*
 * Renders a voice keyboard panel from values fixed at construction. k emits a full-size root box
 * that holds a background drawing and a column. The column holds a header, a speech panel, a key
 * area and a bottom box, and the bottom box holds a row of space, cursor and backspace keys plus a
 * floating button. A suggestion box is added to the root when suggestionState holds an ErrorInfo.
 * The constructor only stores its arguments; k reads them on each call and hands subsets to
 * SpeechPanelContent, TranslateButtonsContent, VoiceInputComposables and ComposeUtils. Callback
 * objects are kept through O and i0 and rebuilt only when their captured inputs are flagged as
 * changed.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.ZIndexElement;

import app.asr.CallbackDispatcher;
import app.asr.SessionSnapshot;
import app.actions.Action;
import app.asr.ErrorInfo;
import app.quicknote2.ControllerStateHolder;
import app.quicknote2.KeyboardUtils;
import app.recording.RecordingStatus;
import com.prirofen.android.ime.connectivity.NetworkStatus;
import app.ui2.AsrSettingsUi;
import app.ui2.SharedHelpersKt;
import app.ui2.ComposeUtils;
import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Every field is final and set once, so any change of input needs a new InputBarContent rather
 * than mutation.
 */
public final class InputBarContent implements C3.d_2 {
    public final VoiceKeyboardLayoutSpec dimens;
    public final R.Q0_2 localsUpdater;
    /**
     * seed, localsUpdater, focusState and textState are read only to build GestureTrailDrawer and
     * to decide when it must be rebuilt.
     */
    public final long seed;
    public final R.Q0_2 focusState;
    public final R.Q0_2 textState;
    /**
     * Passed unchanged to withClickIf for the header and to TranslateButtonsContent, but negated
     * before it reaches VoiceInputHeader.
     */
    public final boolean isExpanded;
    /**
     * Its value is read as a Number and turned into a float on every call to k, then given to
     * SharedHelpersKt.applyScale for the header box.
     */
    public final R.Q0_2 alpha;
    public final SessionSnapshot viewModel;
    public final C3.a_2 onStart;
    public final C3.a_2 onCancel;
    public final C3.a_2 onClear;
    public final C3.a_2 onToggle;
    /**
     * Declared as Object although the constructor takes a List; k casts it back to List before
     * handing it to SpeechPanelContent.
     */
    public final Object items;
    public final ControllerStateHolder theme;
    public final RecordingStatus textStyle;
    public final R.Z_2 hint;
    public final C3.a_2 onAction;
    public final PanelMode scrollState;
    public final boolean isOutlined;
    public final boolean isVisible;
    public final boolean isBusy;
    public final boolean isLoading;
    public final C3.a_2 onSearch;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onConfirm;
    public final C3.a_2 onSelect;
    /**
     * Read as a Boolean in k to set the floating button's active flag, and also shared with
     * SpeechPanelContent and TranslateButtonsContent.
     */
    public final R.Z_2 cursorState;
    public final R.Z_2 selectionState;
    public final R.Z_2 compositionState;
    public final R.Z_2 errorState;
    public final R.Z_2 focusRequester;
    public final Function1 onInputChanged;
    public final Function1 onKeyClick;
    public final Function1 onFocusChange;
    public final Function1 onImeAction;
    public final Function1 onLongPress;
    public final Function1 onTextLayout;
    public final Function1 onBackspace;
    public final Function1 onEnter;
    public final Function1 onCharTyped;
    public final Function1 onTrailingClick;
    /**
     * Reaches TranslateButtonsContent under the local name ms.
     */
    public final long animationDuration;
    public final R.Q0_2 labelState;
    public final C3.a_2 onPaste;
    public final C3.a_2 onCopy;
    public final boolean isSecure;
    /**
     * Used only as the input of the GraphicsLayerBlock on the bottom bar.
     */
    public final R.Q0_2 rawText;
    /**
     * Gates the bottom row. When false, the row gets an extra semantics block, the space key gets
     * no leading icon, backspace gets no delete action, and both cursor actions are built with
     * false.
     */
    public final boolean hasText;
    public final C3.a_2 leadingIcon;
    public final Action textValue;
    public final C3.a_2 onPrevious;
    public final C3.a_2 onNext;
    public final C3.a_2 onDelete;
    /**
     * Holds an ErrorInfo or null; a non-null value makes k show the suggestion box, and the same
     * state object is handed to the box's callbacks.
     */
    public final R.Z_2 suggestionState;
    public final C3.a_2 onSuggestionPick;

    /**
     * Stores every argument by plain assignment with no checks, so the List and state objects stay
     * shared with the caller.
     */
    public InputBarContent(VoiceKeyboardLayoutSpec dimens, R.Q0_2 localsUpdater, long seed, R.Q0_2 focusState, R.Q0_2 textState, boolean isExpanded, R.Q0_2 alpha, SessionSnapshot viewModel, C3.a_2 onStart, C3.a_2 onCancel, C3.a_2 onClear, C3.a_2 onToggle, List items, ControllerStateHolder theme, RecordingStatus textStyle, R.Z_2 hint, C3.a_2 onAction, PanelMode scrollState, boolean isOutlined, boolean isVisible, boolean isBusy, boolean isLoading, C3.a_2 onSearch, C3.a_2 onDismiss, C3.a_2 onConfirm, C3.a_2 onSelect, R.Z_2 cursorState, R.Z_2 selectionState, R.Z_2 compositionState, R.Z_2 errorState, R.Z_2 focusRequester, Function1 onInputChanged, Function1 onKeyClick, Function1 onFocusChange, Function1 onImeAction, Function1 onLongPress, Function1 onTextLayout, Function1 onBackspace, Function1 onEnter, Function1 onCharTyped, Function1 onTrailingClick, long animationDuration, R.Q0_2 labelState, C3.a_2 onPaste, C3.a_2 onCopy, boolean isSecure, R.Q0_2 rawText, boolean hasText, C3.a_2 leadingIcon, Action textValue, C3.a_2 onPrevious, C3.a_2 onNext, C3.a_2 onDelete, R.Z_2 suggestionState, C3.a_2 onSuggestionPick) {
        this.dimens = dimens;
        this.localsUpdater = localsUpdater;
        this.seed = seed;
        this.focusState = focusState;
        this.textState = textState;
        this.isExpanded = isExpanded;
        this.alpha = alpha;
        this.viewModel = viewModel;
        this.onStart = onStart;
        this.onCancel = onCancel;
        this.onClear = onClear;
        this.onToggle = onToggle;
        this.items = items;
        this.theme = theme;
        this.textStyle = textStyle;
        this.hint = hint;
        this.onAction = onAction;
        this.scrollState = scrollState;
        this.isOutlined = isOutlined;
        this.isVisible = isVisible;
        this.isBusy = isBusy;
        this.isLoading = isLoading;
        this.onSearch = onSearch;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.cursorState = cursorState;
        this.selectionState = selectionState;
        this.compositionState = compositionState;
        this.errorState = errorState;
        this.focusRequester = focusRequester;
        this.onInputChanged = onInputChanged;
        this.onKeyClick = onKeyClick;
        this.onFocusChange = onFocusChange;
        this.onImeAction = onImeAction;
        this.onLongPress = onLongPress;
        this.onTextLayout = onTextLayout;
        this.onBackspace = onBackspace;
        this.onEnter = onEnter;
        this.onCharTyped = onCharTyped;
        this.onTrailingClick = onTrailingClick;
        this.animationDuration = animationDuration;
        this.labelState = labelState;
        this.onPaste = onPaste;
        this.onCopy = onCopy;
        this.isSecure = isSecure;
        this.rawText = rawText;
        this.hasText = hasText;
        this.leadingIcon = leadingIcon;
        this.textValue = textValue;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onDelete = onDelete;
        this.suggestionState = suggestionState;
        this.onSuggestionPick = onSuggestionPick;
    }

    /**
     * Emits the layout through the composer passed as composerObject and returns Unit.INSTANCE on
     * both paths; changed is an Integer mask whose low two bits take part in the skip test.
     */
    @Override
    public final Object k(Object composerObject, Object changed) {
        R.p_2 $composer = (R.p_2) composerObject;
        // The body runs unless the low two bits of changed equal 2 and E() returns true. For
        // example, changed = 6 gives 6 & 3 = 2, so the outcome rests on E(), while changed = 1
        // gives 1 and always renders.
        if ((((Number) changed).intValue() & 3) != 2 || !$composer.E()) {
            d0.n_2 modifierCompanion = d0.n_2.a;
            // boxFill is used for both the root box and the main column, so both get the same fill
            // modifier.
            FillElement boxFill = androidx.compose.foundation.layout.c_2.c;
            d0.i_2 boxAlignment = d0.b_2.d;
            // Root box
            A0.H_2 rootPolicy = z.r_2.e(boxAlignment, false);
            int rootKeyHash = $composer.P;
            R.j0_2 rootLocals = $composer.n();
            d0.q_2 rootModifier = d0.a_2.d($composer, boxFill);
            C0.k_2.a.getClass();
            C0.i_2 factory = C0.j.b;
            // Every layout node follows one order: c0, then m(factory) when O is true or l0
            // otherwise, then measure policy, locals, key hash if needed, and modifier. Each c0 in
            // k is later matched by a q(true), and the nesting of the boxes depends on that
            // pairing.
            $composer.c0();
            if ($composer.O) {
                $composer.m(factory);
            } else {
                $composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, $composer, rootPolicy);
            C0.h_2 setCompositionLocals = C0.j.e;
            R.d_2.a0(setCompositionLocals, $composer, rootLocals);
            C0.h_2 setCompoundKeyHash = C0.j.g;
            // The compound key hash is written only when O is true or the stored value differs
            // from rootKeyHash according to D3.l_2.a, so an equal hash is not written again.
            if ($composer.O || !D3.l_2.a($composer.O(), rootKeyHash)) {
                c1.a_2.s(rootKeyHash, $composer, rootKeyHash, setCompoundKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, $composer, rootModifier);
            // Background drawing, remembered until one of its inputs changes
            d0.q_2 drawModifier = androidx.compose.foundation.layout.b_2.a.b();
            // Opens a group that the q(false) after the cast closes; every Y call in k is paired
            // with a q(false) this way, so any new branch must keep each pair intact.
            $composer.Y(-222978180);
            VoiceKeyboardLayoutSpec voiceKeyboardLayoutSpec = this.dimens;
            boolean dimensChanged = $composer.g(voiceKeyboardLayoutSpec);
            R.Q0_2 localsUpdater = this.localsUpdater;
            // The flags are joined with the non-short-circuit | operator, so g and f run for every
            // input on every pass; with || the later calls would be skipped once one flag was
            // true.
            boolean localsChanged = dimensChanged | $composer.g(localsUpdater);
            long seed = this.seed;
            boolean seedChanged = localsChanged | $composer.f(seed);
            R.Q0_2 focusState = this.focusState;
            boolean focusChanged = seedChanged | $composer.g(focusState);
            R.Q0_2 textState = this.textState;
            boolean drawInputsChanged = focusChanged | $composer.g(textState);
            Object drawBlock = $composer.O();
            R.T_2 empty = R.l_2.a;
            // GestureTrailDrawer is rebuilt when any of dimens, localsUpdater, seed, focusState or
            // textState is flagged, or when the slot still holds the marker R.l_2.a on first use;
            // otherwise the stored instance is reused.
            if (drawInputsChanged || drawBlock == empty) {
                drawBlock = new GestureTrailDrawer(voiceKeyboardLayoutSpec, seed, localsUpdater, focusState, textState);
                $composer.i0(drawBlock);
            }
            Function1 drawFunction = (Function1) drawBlock;
            $composer.q(false);
            // The drawing is attached inside the root box before the column opens, so it is the
            // root's first child.
            W2.D_2.g(drawModifier, drawFunction, $composer, 0);
            // Main column
            z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, $composer, 0);
            int columnKeyHash = $composer.P;
            R.j0_2 columnLocals = $composer.n();
            d0.q_2 columnModifier = d0.a_2.d($composer, boxFill);
            $composer.c0();
            if ($composer.O) {
                $composer.m(factory);
            } else {
                $composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, $composer, columnPolicy);
            R.d_2.a0(setCompositionLocals, $composer, columnLocals);
            if ($composer.O || !D3.l_2.a($composer.O(), columnKeyHash)) {
                c1.a_2.s(columnKeyHash, $composer, columnKeyHash, setCompoundKeyHash);
            }
            R.d_2.a0(setModifier, $composer, columnModifier);
            z.f_2.b($composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, voiceKeyboardLayoutSpec.topOuterGap));
            o3.n_2 defaultLocal = VoiceInputComposables.defaultLocal;
            // Header box
            d0.q_2 modifierApplyScale = SharedHelpersKt.applyScale(modifierCompanion, ((Number) this.alpha.getValue()).floatValue());
            boolean isExpanded = this.isExpanded;
            // The header box passes isExpanded to withClickIf while VoiceInputHeader receives
            // !isExpanded, so the two always get opposite flags.
            d0.q_2 modifierWithClickIf = VoiceInputComposables.withClickIf(modifierApplyScale, isExpanded);
            A0.H_2 headerPolicy = z.r_2.e(boxAlignment, false);
            int headerKeyHash = $composer.P;
            R.j0_2 headerLocals = $composer.n();
            d0.q_2 headerModifier = d0.a_2.d($composer, modifierWithClickIf);
            $composer.c0();
            if ($composer.O) {
                $composer.m(factory);
            } else {
                $composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, $composer, headerPolicy);
            R.d_2.a0(setCompositionLocals, $composer, headerLocals);
            if ($composer.O || !D3.l_2.a($composer.O(), headerKeyHash)) {
                c1.a_2.s(headerKeyHash, $composer, headerKeyHash, setCompoundKeyHash);
            }
            R.d_2.a0(setModifier, $composer, headerModifier);
            SessionSnapshot viewModel = this.viewModel;
            NetworkStatus headerState = viewModel.network;
            C3.a_2 onClear = this.onClear;
            C3.a_2 onToggle = this.onToggle;
            VoiceInputComposables.VoiceInputHeader(headerState, viewModel.headerDetail, !isExpanded, this.onStart, this.onCancel, onClear, onToggle, voiceKeyboardLayoutSpec, $composer, 0);
            // Matches the c0 of the header box and ends it before the next gap.
            $composer.q(true);
            z.f_2.b($composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, voiceKeyboardLayoutSpec.candidateTopGap));
            // Speech panel
            FillElement sectionFill = androidx.compose.foundation.layout.c_2.a;
            // The speech panel spans sectionFill with a height of candidateBarHeight from dimens.
            d0.q_2 panelModifier = androidx.compose.foundation.layout.c_2.e(sectionFill, voiceKeyboardLayoutSpec.candidateBarHeight);
            Object list = this.items;
            RecordingStatus textStyle = this.textStyle;
            R.Z_2 hint = this.hint;
            PanelMode scrollState = this.scrollState;
            ControllerStateHolder controllerStateHolder = this.theme;
            C3.a_2 onAction = this.onAction;
            boolean isOutlined = this.isOutlined;
            boolean isVisible = this.isVisible;
            boolean isBusy = this.isBusy;
            boolean isLoading = this.isLoading;
            C3.a_2 onSearch = this.onSearch;
            C3.a_2 onDismiss = this.onDismiss;
            C3.a_2 onConfirm = this.onConfirm;
            C3.a_2 onSelect = this.onSelect;
            R.Z_2 cursorState = this.cursorState;
            R.Z_2 selectionState = this.selectionState;
            R.Z_2 compositionState = this.compositionState;
            R.Z_2 errorState = this.errorState;
            R.Z_2 focusRequester = this.focusRequester;
            // SpeechPanelContent captures twenty-one values, including viewModel and the shared
            // cursor, selection, composition, error and focus states. Unlike the cached callbacks,
            // a new instance is made on every call to k.
            z.f_2.a(panelModifier, null, false, Z.f_2.b(-1993869704, new SpeechPanelContent((List) list, controllerStateHolder, textStyle, hint, onAction, scrollState, isOutlined, viewModel, isVisible, isBusy, isLoading, onSearch, onDismiss, onConfirm, voiceKeyboardLayoutSpec, onSelect, cursorState, selectionState, compositionState, errorState, focusRequester), $composer), $composer, 3072);
            z.f_2.b($composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, voiceKeyboardLayoutSpec.candidateMicGap));
            // Key area, drawn above its neighbours
            float keysHeight = voiceKeyboardLayoutSpec.micHaloContainerSize;
            // keysHeight (micHaloContainerSize) is kept in a local because the floating button's
            // offset reuses it.
            d0.q_2 keysModifier = androidx.compose.foundation.layout.c_2.e(sectionFill, keysHeight).h(new ZIndexElement());
            R.Q0_2 labelState = this.labelState;
            C3.a_2 onPaste = this.onPaste;
            Function1 onInputChanged = this.onInputChanged;
            Function1 onKeyClick = this.onKeyClick;
            Function1 onFocusChange = this.onFocusChange;
            Function1 onImeAction = this.onImeAction;
            Function1 onLongPress = this.onLongPress;
            Function1 onTextLayout = this.onTextLayout;
            Function1 onBackspace = this.onBackspace;
            Function1 onEnter = this.onEnter;
            Function1 onCharTyped = this.onCharTyped;
            Function1 onTrailingClick = this.onTrailingClick;
            long ms = this.animationDuration;
            C3.a_2 onCopy = this.onCopy;
            boolean isSecure = this.isSecure;
            // TranslateButtonsContent receives twenty-five values. It shares selectionState,
            // compositionState, cursorState, errorState, focusRequester, isLoading and isBusy with
            // the speech panel, so both children read the same state objects.
            z.f_2.a(keysModifier, null, false, Z.f_2.b(-35839313, new TranslateButtonsContent(isExpanded, voiceKeyboardLayoutSpec, viewModel, onInputChanged, selectionState, isLoading, onKeyClick, compositionState, onFocusChange, onImeAction, onLongPress, onTextLayout, onBackspace, onEnter, onCharTyped, onTrailingClick, cursorState, errorState, focusRequester, ms, labelState, onPaste, onCopy, isSecure, isBusy), $composer), $composer, 3072);
            // keysGap is also kept in a local for the button offset below.
            float keysGap = voiceKeyboardLayoutSpec.micActionGap;
            z.f_2.b($composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, keysGap));
            // Bottom bar
            float bottomBarHeight = voiceKeyboardLayoutSpec.actionRowHeight;
            d0.q_2 bottomModifier = androidx.compose.foundation.layout.c_2.e(sectionFill, bottomBarHeight);
            // The bottom box aligns with d0.b_2.h rather than the boxAlignment used by the root
            // and header boxes.
            A0.H_2 bottomPolicy = z.r_2.e(d0.b_2.h, false);
            int bottomKeyHash = $composer.P;
            R.j0_2 bottomLocals = $composer.n();
            d0.q_2 bottomMaterialized = d0.a_2.d($composer, bottomModifier);
            $composer.c0();
            if ($composer.O) {
                $composer.m(factory);
            } else {
                $composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, $composer, bottomPolicy);
            R.d_2.a0(setCompositionLocals, $composer, bottomLocals);
            if ($composer.O || !D3.l_2.a($composer.O(), bottomKeyHash)) {
                c1.a_2.s(bottomKeyHash, $composer, bottomKeyHash, setCompoundKeyHash);
            }
            R.d_2.a0(setModifier, $composer, bottomMaterialized);
            $composer.Y(-2090066294);
            R.Q0_2 rawText = this.rawText;
            boolean rawTextChanged = $composer.g(rawText);
            Object layerBlock = $composer.O();
            // GraphicsLayerBlock(rawText, 1) captures only rawText, so it is rebuilt when rawText
            // is flagged or on first use.
            if (rawTextChanged || layerBlock == empty) {
                layerBlock = new GraphicsLayerBlock(rawText, 1);
                $composer.i0(layerBlock);
            }
            Function1 layerFunction = (Function1) layerBlock;
            $composer.q(false);
            d0.q_2 layerModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerFunction);
            boolean hasText = this.hasText;
            // withClickIf gets !hasText here, the opposite of the flag that enables the row's key
            // actions.
            d0.q_2 modifierWithClickIf2 = VoiceInputComposables.withClickIf(layerModifier, !hasText);
            $composer.Y(-2090059850);
            d0.q_2 semanticsModifier;
            // The semantics block is added only when hasText is false. CallbackDispatcher(19)
            // captures nothing, so it is created once and then reused from the slot without any
            // change check.
            if (!hasText) {
                $composer.Y(-2090058159);
                Object semanticsBlock = $composer.O();
                if (semanticsBlock == empty) {
                    semanticsBlock = new CallbackDispatcher(19);
                    $composer.i0(semanticsBlock);
                }
                Function1 semanticsFunction = (Function1) semanticsBlock;
                $composer.q(false);
                semanticsModifier = J0.l_2.a(modifierCompanion, semanticsFunction);
            } else {
                semanticsModifier = modifierCompanion;
            }
            $composer.q(false);
            // The row modifier chains the graphics layer, withClickIf, the semantics block and
            // sectionFill before a_2.k applies VoiceOverlayKt.horizontalPadding.
            d0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(modifierWithClickIf2.h(semanticsModifier).h(sectionFill), VoiceOverlayKt.horizontalPadding, 0.0f, 2);
            // Row of space, cursor and backspace keys
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.f, d0.b_2.n, $composer, 54);
            int rowKeyHash = $composer.P;
            R.j0_2 rowLocals = $composer.n();
            d0.q_2 rowMaterialized = d0.a_2.d($composer, rowModifier);
            $composer.c0();
            if ($composer.O) {
                $composer.m(factory);
            } else {
                $composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, $composer, rowPolicy);
            R.d_2.a0(setCompositionLocals, $composer, rowLocals);
            if ($composer.O || !D3.l_2.a($composer.O(), rowKeyHash)) {
                c1.a_2.s(rowKeyHash, $composer, rowKeyHash, setCompoundKeyHash);
            }
            R.d_2.a0(setModifier, $composer, rowMaterialized);
            // With hasText false, the space key gets null as its first argument and the backspace
            // key below gets null as its second, so neither receives its action then.
            ComposeUtils.ServiceCard(hasText ? this.leadingIcon : null, null, KeyboardUtils.getSpaceBarIcon(), "Space", false, 0.0f, true, $composer, 1575984, 48);
            $composer.Y(-830063756);
            // The previous and next actions are cached separately. Each is rebuilt when hasText or
            // its own callback is flagged, and the two are built identically except for the last
            // argument, 0 or 1.
            boolean previousFlagChanged = $composer.h(hasText);
            C3.a_2 onPrevious = this.onPrevious;
            boolean previousChanged = previousFlagChanged | $composer.g(onPrevious);
            Object previousBlock = $composer.O();
            if (previousChanged || previousBlock == empty) {
                previousBlock = new ConditionalAction(hasText, onPrevious, 0);
                $composer.i0(previousBlock);
            }
            C3.a_2 utteranceText = (C3.a_2) previousBlock;
            $composer.q(false);
            $composer.Y(-830060995);
            boolean nextFlagChanged = $composer.h(hasText);
            C3.a_2 onNext = this.onNext;
            boolean nextChanged = nextFlagChanged | $composer.g(onNext);
            Object nextBlock = $composer.O();
            if (nextChanged || nextBlock == empty) {
                nextBlock = new ConditionalAction(hasText, onNext, 1);
                $composer.i0(nextBlock);
            }
            C3.a_2 utteranceText2 = (C3.a_2) nextBlock;
            $composer.q(false);
            // CursorKey gets textValue with the previous action first and the next action second.
            ComposeUtils.CursorKey(this.textValue, utteranceText, utteranceText2, false, $composer, 3072);
            ComposeUtils.ServiceCard(null, hasText ? this.onDelete : null, VoiceInputUtils.backspaceIcon(), "Backspace", false, 0.0f, true, $composer, 1575942, 48);
            $composer.q(true);
            // Floating button placed over the middle of the key area
            boolean cursorActive = ((Boolean) cursorState.getValue()).booleanValue();
            q0.f_2 cancelIcon = QuickNoteUiKt.cancelIcon();
            long buttonColor = graphics.J_2.d(4293086808L);
            float half = 2;
            // buttonOffset spans from the middle of the bottom bar to the middle of the key area.
            // With actionRowHeight 56, micHaloContainerSize 80 and micActionGap 8, it is 56/2 +
            // (80/2 + 8) = 76.
            float buttonOffset = bottomBarHeight / half + (keysHeight / half + keysGap);
            $composer.Y(-2089985988);
            boolean charTypedChanged = $composer.g(onCharTyped);
            Object charBlock = $composer.O();
            if (charTypedChanged || charBlock == empty) {
                // ForwardingCallback(3, onCharTyped) is rebuilt only when onCharTyped is flagged,
                // so the button keeps the same callback object while that function is unchanged.
                charBlock = new ForwardingCallback(3, onCharTyped);
                $composer.i0(charBlock);
            }
            Function1 reconciler = (Function1) charBlock;
            $composer.q(false);
            // isVisible fills both the second and third arguments; the fixed colour value and the
            // label string are passed unchanged.
            VoiceInputComposables.VoiceActionButton(viewModel.overlayState, isVisible, isVisible, cursorActive, cancelIcon, "取消听写", false, buttonColor, 0.0f, buttonOffset, reconciler, $composer, 14352384, 48, 256);
            // This q(true) ends the bottom box, and the one after the last gap ends the main
            // column, leaving the root box open for the dialog.
            $composer.q(true);
            z.f_2.b($composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, voiceKeyboardLayoutSpec.actionBottomGap));
            $composer.q(true);
            // Dialog shown while an error is pending
            R.Z_2 mutableState4 = this.suggestionState;
            // A null value skips the dialog entirely, while the surrounding Y and q(false) group
            // is emitted either way.
            ErrorInfo errorInfo = (ErrorInfo) mutableState4.getValue();
            $composer.Y(-222387729);
            if (errorInfo != null) {
                $composer.Y(-623771282);
                Object accessProvider = $composer.O();
                if (accessProvider == empty) {
                    // StateCallback is created once with suggestionState and never rebuilt, since
                    // no change flag is checked for it.
                    accessProvider = new StateCallback(mutableState4, 3);
                    $composer.i0(accessProvider);
                }
                C3.a_2 onSetEnabled = (C3.a_2) accessProvider;
                $composer.q(false);
                $composer.Y(-623768684);
                C3.a_2 onSuggestionPick = this.onSuggestionPick;
                boolean pickChanged = $composer.g(onSuggestionPick);
                Object pickBlock = $composer.O();
                if (pickChanged || pickBlock == empty) {
                    // FlagAction combines onSuggestionPick with suggestionState and is rebuilt
                    // only when onSuggestionPick is flagged.
                    pickBlock = new FlagAction(onSuggestionPick, mutableState4, 4);
                    $composer.i0(pickBlock);
                }
                C3.a_2 navRequester = (C3.a_2) pickBlock;
                $composer.q(false);
                VoiceInputComposables.SuggestionBox(errorInfo, onSetEnabled, navRequester, $composer, 48);
            }
            $composer.q(false);
            // Ends the root box opened at the start, after the dialog, so the suggestion box is
            // the root's last child.
            $composer.q(true);
        } else {
            // Skip path: nothing is emitted, S() is called instead, and Unit is still returned.
            $composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
