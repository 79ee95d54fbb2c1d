/*
 * Builds the nine-grid keyboard panel as a composable lambda whose branch is chosen by kind. kind
 * 0 emits a full-width column with three parts: a top gap, then either an idle symbol picker or a
 * candidate top bar, then exactly one of a layout picker, a candidate explorer or the candidate
 * row, each followed by a bottom gap. Any other kind passes a fixed-height modifier to O.W2_2.a
 * and, as its content, a new instance of this class with kind 0 that carries every field through.
 * Each callback handed down is built from onEvent, viewModel and sometimes layoutPicker or
 * uiState, stored with composer.i0 and reused from composer.O() until one of its inputs changes.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.ime.InputMethod;
import app.ime.UiLanguage;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.keyboard.ui2.SymbolPicker;
import app.actions.Action;
import hashing.HashHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NineGridPanelContent implements C3.d_2 {
    /**
     * Selects the branch of k. 0 renders the inner column, and every other value renders the outer
     * wrapper that nests a kind-0 copy.
     */
    public final int kind;
    public final QuickPanelLayoutSpec layoutSpec;
    /**
     * When true, the top area is the punctuation symbol picker instead of the candidate top bar.
     * The value is also forwarded to NineGridKt.CandidateRow.
     */
    public final boolean idleSymbolMode;
    /**
     * Captured by almost every callback built in k. A change to it, detected through composer.g or
     * HashHelper.nextGroupChanged, causes those callbacks to be rebuilt.
     */
    public final Function1 onEvent;
    public final SurfaceActions viewModel;
    public final float rowHeight;
    /**
     * visible decides whether the layout picker replaces the lower panel. current decides the last
     * flag passed to showLayoutPicker: true when it holds an InputMethod.
     */
    public final CandidateState layoutPicker;
    public final RecompositionProbe host;
    /**
     * Read as KeyboardUiState for retry availability, explorer expansion, language, composing text
     * and syllable rail data. Each read calls getValue again.
     */
    public final R.Z_2 uiState;
    public final float panelSpacing;
    public final B.F_2 quickPanelController;
    public final SymbolPickerState quickPanelStyle;
    public final A.E_2 panelState;
    public final RailStateHolder quickPanelSpec;
    public final Action panelConfig;
    public final float keyGap;
    public final KeyboardGestureSpec gestureSpec;
    public final C3.a_2 onCollapse;

    public NineGridPanelContent(QuickPanelLayoutSpec layoutSpec, boolean idleSymbolMode, Function1 onEvent,
            SurfaceActions viewModel, float rowHeight, CandidateState layoutPicker, RecompositionProbe host,
            R.Z_2 uiState, float panelSpacing, B.F_2 quickPanelController, SymbolPickerState quickPanelStyle,
            A.E_2 panelState, RailStateHolder quickPanelSpec, Action panelConfig, float keyGap,
            KeyboardGestureSpec gestureSpec, C3.a_2 onCollapse, int kind) {
        // Stores arguments without checks. kind comes last here although it is the first field, so
        // call sites must put it at the end.
        this.kind = kind;
        this.layoutSpec = layoutSpec;
        this.idleSymbolMode = idleSymbolMode;
        this.onEvent = onEvent;
        this.viewModel = viewModel;
        this.rowHeight = rowHeight;
        this.layoutPicker = layoutPicker;
        this.host = host;
        this.uiState = uiState;
        this.panelSpacing = panelSpacing;
        this.quickPanelController = quickPanelController;
        this.quickPanelStyle = quickPanelStyle;
        this.panelState = panelState;
        this.quickPanelSpec = quickPanelSpec;
        this.panelConfig = panelConfig;
        this.keyGap = keyGap;
        this.gestureSpec = gestureSpec;
        this.onCollapse = onCollapse;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else {
                        d0.n_2 modifier = d0.n_2.a;
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.c;
                        // The column's policy is built from z.n_2.c and d0.b_2.p, and its modifier
                        // comes from the full-width FillElement.
                        z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
                        int keyHash = composer.P;
                        R.j0_2 locals = composer.n();
                        d0.q_2 columnModifier = d0.a_2.d(composer, fillWidth);
                        C0.k_2.a.getClass();
                        C0.i_2 nodeFactory = C0.j.b;
                        // A node is created from nodeFactory through m when composer.O is set;
                        // otherwise l0 is called instead.
                        composer.c0();
                        if (composer.O) {
                            composer.m(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        R.d_2.a0(C0.j.f, composer, columnPolicy);
                        R.d_2.a0(C0.j.e, composer, locals);
                        C0.h_2 setKeyHash = C0.j.g;
                        // The key hash read from composer.P is applied through
                        // HashHelper.applyCompositeKeyHash only when composer.O is set or the
                        // stored value differs from it. This avoids rewriting an unchanged hash.
                        if (composer.O || !Intrinsics.areEqual(composer.O(), keyHash)) {
                            HashHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        R.d_2.a0(C0.j.d, composer, columnModifier);
                        composer.Y(1774979003);
                        QuickPanelLayoutSpec layoutSpec = this.layoutSpec;
                        // The top gap comes from layoutSpec.topOuterGap, so it appears above both
                        // the symbol picker and the candidate bar.
                        z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, layoutSpec.topOuterGap));
                        R.T_2 empty = R.l_2.a;
                        CandidateState layoutPicker = this.layoutPicker;
                        RecompositionProbe host = this.host;
                        R.Z_2 uiState = this.uiState;
                        boolean idleSymbolMode = this.idleSymbolMode;
                        Function1 onEvent = this.onEvent;
                        SurfaceActions viewModel = this.viewModel;
                        float rowHeight = this.rowHeight;
                        // Idle symbol mode shows SymbolPicker over NineGridKt.punctuation. The
                        // picker gets a symbol callback, a close callback and a MenuPanelContent
                        // built from the same onEvent, viewModel and rowHeight.
                        if (idleSymbolMode) {
                            composer.Y(1774914119);
                            List idleSymbols = NineGridKt.punctuation;
                            composer.Y(1027095807);
                            // The bitwise | makes both g checks run on every pass, even when the
                            // first is already true; || would skip the second. The callback is
                            // rebuilt when either reports a change or the stored value is the
                            // R.l_2.a marker.
                            boolean symbolChanged = composer.g(onEvent) | composer.g(viewModel);
                            Object rememberedSymbol = composer.O();
                            if (symbolChanged || rememberedSymbol == empty) {
                                rememberedSymbol = new KeyActionHandler(onEvent, viewModel, 14);
                                composer.i0(rememberedSymbol);
                            }
                            Function1 onSymbol = (Function1) rememberedSymbol;
                            boolean closeChanged = HashHelper.nextGroupChanged(1027100310, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedClose = composer.O();
                            if (closeChanged || rememberedClose == empty) {
                                rememberedClose = new NavigationAction(onEvent, viewModel, 22);
                                composer.i0(rememberedClose);
                            }
                            C3.a_2 onClose = (C3.a_2) rememberedClose;
                            composer.q(false);
                            SymbolPicker.showSymbolPicker(idleSymbols, onSymbol, onClose, rowHeight, "nineGridIdleSymbol", null,
                                    "nineGridIdleSymbolRail", "\u5173\u95ed\u7b26\u53f7\u6761", "@",
                                    Z.f_2.b(-1984074991, new MenuPanelContent(onEvent, viewModel, rowHeight), composer),
                                    composer, 920150016, 32);
                            composer.q(false);
                        } else {
                            // Non-idle path. It builds up to ten callbacks for candidateTopBar,
                            // each cached by the same check-then-store pattern as the symbol
                            // callback.
                            composer.Y(1776302392);
                            composer.Y(1027132660);
                            List candidateSymbols = NineGridRailKt.DefaultHints;
                            C3.a_2 onClear;
                            // The Y(1027134521) group opens only when a process retry is available.
                            // Otherwise onClear stays null and candidatePanel receives null rather
                            // than a do-nothing callback.
                            if (((KeyboardUiState) uiState.getValue()).processRetryAvailable) {
                                composer.Y(1027134521);
                                boolean viewModelChanged = composer.g(viewModel);
                                Object rememberedClear = composer.O();
                                if (viewModelChanged || rememberedClear == empty) {
                                    rememberedClear = new KeyboardStateProbe(viewModel, 13);
                                    composer.i0(rememberedClear);
                                }
                                onClear = (C3.a_2) rememberedClear;
                                composer.q(false);
                            } else {
                                onClear = null;
                            }
                            composer.q(false);
                            // The state snapshot and viewModel.loadMoreCandidates are passed
                            // straight through, and so is viewModel.moveCandidateWindow below;
                            // only the lambdas built here are cached.
                            KeyboardUiState state = (KeyboardUiState) uiState.getValue();
                            ImeStateCheck candidateRail = viewModel.loadMoreCandidates;
                            composer.Y(1027144876);
                            boolean selectChanged = composer.g(onEvent) | composer.g(viewModel);
                            Object rememberedSelect = composer.O();
                            if (selectChanged || rememberedSelect == empty) {
                                rememberedSelect = new KeyActionHandler(onEvent, viewModel, 16);
                                composer.i0(rememberedSelect);
                            }
                            Function1 onCandidateSelect = (Function1) rememberedSelect;
                            boolean holdChanged = HashHelper.nextGroupChanged(1027154323, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedHold = composer.O();
                            if (holdChanged || rememberedHold == empty) {
                                rememberedHold = new KeyActionHandler(onEvent, viewModel, 17);
                                composer.i0(rememberedHold);
                            }
                            Function1 onCandidateHold = (Function1) rememberedHold;
                            boolean openChanged = HashHelper.nextGroupChanged(1027159812, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedOpen = composer.O();
                            if (openChanged || rememberedOpen == empty) {
                                rememberedOpen = new NavigationAction(onEvent, viewModel, 23);
                                composer.i0(rememberedOpen);
                            }
                            C3.a_2 onRailOpen = (C3.a_2) rememberedOpen;
                            boolean syllableChanged = HashHelper.nextGroupChanged(1027162800, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedSyllable = composer.O();
                            if (syllableChanged || rememberedSyllable == empty) {
                                rememberedSyllable = new KeyActionHandler(onEvent, viewModel, 18);
                                composer.i0(rememberedSyllable);
                            }
                            Function1 onSyllableSelect = (Function1) rememberedSyllable;
                            boolean railCloseChanged = HashHelper.nextGroupChanged(1027168021, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedRailClose = composer.O();
                            if (railCloseChanged || rememberedRailClose == empty) {
                                rememberedRailClose = new NavigationAction(onEvent, viewModel, 24);
                                composer.i0(rememberedRailClose);
                            }
                            C3.a_2 onRailClose = (C3.a_2) rememberedRailClose;
                            // layoutPicker joins this change check because ToggleStateAction
                            // captures it. Without it, a new layoutPicker would keep the old
                            // callback and act on the previous picker.
                            boolean layoutSwitchChanged = HashHelper.nextGroupChanged(1027170565, composer, onEvent, false)
                                    | composer.g(viewModel) | composer.g(layoutPicker);
                            Object rememberedLayoutSwitch = composer.O();
                            if (layoutSwitchChanged || rememberedLayoutSwitch == empty) {
                                rememberedLayoutSwitch = new ToggleStateAction(onEvent, viewModel, layoutPicker, 2);
                                composer.i0(rememberedLayoutSwitch);
                            }
                            C3.a_2 onLayoutSwitch = (C3.a_2) rememberedLayoutSwitch;
                            boolean spaceChanged = HashHelper.nextGroupChanged(1027175379, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedSpace = composer.O();
                            if (spaceChanged || rememberedSpace == empty) {
                                rememberedSpace = new NavigationAction(onEvent, viewModel, 26);
                                composer.i0(rememberedSpace);
                            }
                            C3.a_2 onSpace = (C3.a_2) rememberedSpace;
                            boolean enterChanged = HashHelper.nextGroupChanged(1027177750, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedEnter = composer.O();
                            if (enterChanged || rememberedEnter == empty) {
                                rememberedEnter = new NavigationAction(onEvent, viewModel, 25);
                                composer.i0(rememberedEnter);
                            }
                            C3.a_2 onEnter = (C3.a_2) rememberedEnter;
                            boolean symbolsChanged = HashHelper.nextGroupChanged(1027180214, composer, onEvent, false)
                                    | composer.g(viewModel);
                            Object rememberedSymbols = composer.O();
                            if (symbolsChanged || rememberedSymbols == empty) {
                                rememberedSymbols = new NavigationAction(onEvent, viewModel, 27);
                                composer.i0(rememberedSymbols);
                            }
                            C3.a_2 onSymbols = (C3.a_2) rememberedSymbols;
                            composer.q(false);
                            // onClear may be null here, as the retry check above decides.
                            // candidateTopBar receives the full set of cached callbacks plus host.
                            CandidateLayouts.candidateTopBar(state, layoutSpec, rowHeight, onCandidateSelect, candidateRail,
                                    viewModel.moveCandidateWindow, onCandidateHold, onRailOpen, onSyllableSelect, onClear,
                                    onRailClose, onLayoutSwitch, onSpace, onEnter, onSymbols, host, composer, 0, 0, 0);
                            composer.q(false);
                        }
                        composer.Y(1027186170);
                        // The cast unboxes, so a null value in layoutPicker.visible throws
                        // NullPointerException here.
                        boolean pickerVisible = (Boolean) layoutPicker.visible.getValue();
                        float bottomPadding = layoutSpec.bottomOuterGap;
                        // The picker check comes before the explorer check. When both the picker
                        // is visible and candidateExplorerExpanded is true, only the picker is
                        // shown.
                        if (pickerVisible) {
                            InputMethod inputMethod = ((KeyboardUiState) uiState.getValue()).inputCode;
                            // Composing is detected by a non-empty rawInput: "" gives false, and
                            // "ni" gives true.
                            boolean hasComposing = ((KeyboardUiState) uiState.getValue()).rawInput.length() > 0;
                            UiLanguage language = ((KeyboardUiState) uiState.getValue()).language;
                            composer.Y(1027194407);
                            // All four inputs are checked because LayoutVisibilityHandler captures
                            // onEvent, layoutPicker, viewModel and uiState. Leaving one out would
                            // keep a stale capture.
                            boolean pickChanged = composer.g(onEvent) | composer.g(viewModel) | composer.g(layoutPicker)
                                    | composer.g(uiState);
                            Object rememberedPick = composer.O();
                            if (pickChanged || rememberedPick == empty) {
                                rememberedPick = new LayoutVisibilityHandler(onEvent, layoutPicker, viewModel, uiState, 1);
                                composer.i0(rememberedPick);
                            }
                            Function1 onLayoutPicked = (Function1) rememberedPick;
                            boolean dismissChanged = HashHelper.nextGroupChanged(1027203204, composer, onEvent, false)
                                    | composer.g(viewModel) | composer.g(layoutPicker);
                            Object rememberedDismiss = composer.O();
                            if (dismissChanged || rememberedDismiss == empty) {
                                // The dismiss callback captures layoutPicker as well, so
                                // layoutPicker is part of its change check.
                                rememberedDismiss = new ToggleStateAction(onEvent, viewModel, layoutPicker, 3);
                                composer.i0(rememberedDismiss);
                            }
                            C3.a_2 onPickerDismiss = (C3.a_2) rememberedDismiss;
                            composer.q(false);
                            SettingsComposables.showLayoutPicker(inputMethod, hasComposing, language, onLayoutPicked,
                                    onPickerDismiss, z.y_2.b(modifier),
                                    (InputMethod) layoutPicker.current.getValue() != null, composer, 0);
                            // The bottom gap comes from layoutSpec.bottomOuterGap, the same value
                            // used after the explorer and after the candidate row.
                            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, bottomPadding));
                            composer.q(false);
                            composer.q(false);
                        } else {
                            R.Q0_2 stateHolder = uiState;
                            composer.q(false);
                            composer.Y(1027218143);
                            // Only reached when the picker is hidden. candidateExplorerExpanded
                            // chooses between the candidate explorer and the candidate row.
                            boolean quickPanelOpen = ((KeyboardUiState) stateHolder.getValue()).candidateExplorerExpanded;
                            float panelSpacing = this.panelSpacing;
                            A.E_2 panelState = this.panelState;
                            if (quickPanelOpen) {
                                // The explorer alone gets an extra leading gap sized by
                                // panelSpacing; the candidate row receives panelSpacing as an
                                // argument instead.
                                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, panelSpacing));
                                KeyboardUiState panelUiState = (KeyboardUiState) stateHolder.getValue();
                                composer.Y(1027232620);
                                boolean eventChanged = composer.g(onEvent) | composer.g(viewModel);
                                Object rememberedEvent = composer.O();
                                if (eventChanged || rememberedEvent == empty) {
                                    rememberedEvent = new KeyActionHandler(onEvent, viewModel, 19);
                                    composer.i0(rememberedEvent);
                                }
                                Function1 onQuickPanelEvent = (Function1) rememberedEvent;
                                composer.q(false);
                                composer.Y(1027237620);
                                // The close, back and change callbacks capture only viewModel, so
                                // composer.g(viewModel) is their whole change check.
                                boolean closeChanged = composer.g(viewModel);
                                Object rememberedClose = composer.O();
                                if (closeChanged || rememberedClose == empty) {
                                    rememberedClose = new KeyboardStateProbe(viewModel, 14);
                                    composer.i0(rememberedClose);
                                }
                                C3.a_2 onQuickPanelClose = (C3.a_2) rememberedClose;
                                composer.q(false);
                                composer.Y(1027239800);
                                boolean backChanged = composer.g(viewModel);
                                Object rememberedBack = composer.O();
                                if (backChanged || rememberedBack == empty) {
                                    rememberedBack = new KeyboardStateProbe(viewModel, 15);
                                    composer.i0(rememberedBack);
                                }
                                C3.a_2 onQuickPanelBack = (C3.a_2) rememberedBack;
                                composer.q(false);
                                composer.Y(1027242275);
                                boolean changeChanged = composer.g(viewModel);
                                Object rememberedChange = composer.O();
                                if (changeChanged || rememberedChange == empty) {
                                    rememberedChange = new IndexPredicate(viewModel, 1);
                                    composer.i0(rememberedChange);
                                }
                                Function1 onQuickPanelChange = (Function1) rememberedChange;
                                boolean itemChanged = HashHelper.nextGroupChanged(1027245463, composer, onEvent, false)
                                        | composer.g(viewModel);
                                Object rememberedItem = composer.O();
                                if (itemChanged || rememberedItem == empty) {
                                    rememberedItem = new KeyActionHandler(onEvent, viewModel, 20);
                                    composer.i0(rememberedItem);
                                }
                                Function1 onQuickPanelItem = (Function1) rememberedItem;
                                boolean actionChanged = HashHelper.nextGroupChanged(1027250744, composer, onEvent, false)
                                        | composer.g(viewModel);
                                Object rememberedAction = composer.O();
                                if (actionChanged || rememberedAction == empty) {
                                    rememberedAction = new NavigationAction(onEvent, viewModel, 21);
                                    composer.i0(rememberedAction);
                                }
                                C3.a_2 onQuickPanelAction = (C3.a_2) rememberedAction;
                                boolean longItemChanged = HashHelper.nextGroupChanged(1027253549, composer, onEvent, false)
                                        | composer.g(viewModel);
                                Object rememberedLongItem = composer.O();
                                if (longItemChanged || rememberedLongItem == empty) {
                                    rememberedLongItem = new KeyActionHandler(onEvent, viewModel, 15);
                                    composer.i0(rememberedLongItem);
                                }
                                Function1 onQuickPanelLongItem = (Function1) rememberedLongItem;
                                composer.q(false);
                                d0.q_2 panelModifier = z.y_2.b(modifier);
                                // quickPanelController, quickPanelStyle and quickPanelSpec are
                                // passed uncached, straight from the fields.
                                CandidateLayouts.candidateExplorer(panelUiState, quickPanelController, this.quickPanelStyle,
                                        panelState, this.quickPanelSpec, onQuickPanelEvent, onQuickPanelClose,
                                        onQuickPanelBack, onQuickPanelChange, onQuickPanelItem, onQuickPanelAction,
                                        onQuickPanelLongItem, panelModifier, composer, 0, 0, 0);
                                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, bottomPadding));
                                composer.q(false);
                                composer.q(false);
                            } else {
                                composer.q(false);
                                // Each value is read with its own getValue call. languageLocked is
                                // passed in the parameter position here held by the local named
                                // capsLock.
                                UiLanguage language = ((KeyboardUiState) stateHolder.getValue()).language;
                                boolean capsLock = ((KeyboardUiState) stateHolder.getValue()).languageLocked;
                                boolean hasComposing = ((KeyboardUiState) stateHolder.getValue()).rawInput.length() > 0;
                                List suggestions = ((KeyboardUiState) stateHolder.getValue()).syllableRailItems;
                                String hint = ((KeyboardUiState) stateHolder.getValue()).pendingSyllableQuery;
                                d0.q_2 panelModifier = z.y_2.b(modifier);
                                Action panelConfig = this.panelConfig;
                                C3.a_2 onCollapse = this.onCollapse;
                                // The candidate row receives onEvent and viewModel directly rather
                                // than cached callbacks, together with the layout, spacing,
                                // gesture and collapse inputs.
                                NineGridKt.CandidateRow(language, capsLock, hasComposing, suggestions, hint, panelState,
                                        panelConfig, layoutSpec, panelSpacing, keyGap, gestureSpec, viewModel, onEvent,
                                        idleSymbolMode, onCollapse, host, panelModifier, composer, 0, 0);
                                z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, bottomPadding));
                                composer.q(false);
                            }
                        }
                        composer.q(true);
                    }
                    return unit;
                }
            // Reached for every kind other than 0.
            default:
                {
                    R.p_2 composer = (R.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
                        composer.S();
                    } else {
                        long background = KeyColors.surfaceColor(composer);
                        FillElement fillSize = androidx.compose.foundation.layout.c_2.a;
                        QuickPanelLayoutSpec layoutSpec = this.layoutSpec;
                        // The modifier combines the fill-size element with layoutSpec.panelHeight
                        // and the string "nineGridPanel", so the panel height is fixed by the
                        // spec.
                        d0.q_2 panelModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.c_2.e(fillSize, layoutSpec.panelHeight), "nineGridPanel");
                        Action panelConfig = this.panelConfig;
                        CandidateState layoutPicker = this.layoutPicker;
                        RecompositionProbe host = this.host;
                        R.Z_2 uiState = this.uiState;
                        KeyboardGestureSpec gestureSpec = this.gestureSpec;
                        C3.a_2 onCollapse = this.onCollapse;
                        // The background comes from KeyColors.surfaceColor. The content is a fresh
                        // kind-0 instance carrying every field, so all column logic runs inside
                        // this wrapper; a field added to the class must also be forwarded here.
                        O.W2_2.a(panelModifier, null, background, 0L, 0.0F, 0.0F, null,
                                Z.f_2.b(-236163642,
                                new NineGridPanelContent(layoutSpec, this.idleSymbolMode, onEvent, viewModel, rowHeight,
                                        layoutPicker, host, uiState, this.panelSpacing, quickPanelController,
                                        this.quickPanelStyle, this.panelState, this.quickPanelSpec, panelConfig, keyGap,
                                        gestureSpec, onCollapse, 0),
                                composer), composer, 12582912, 122);
                    }
                    return unit;
                }
        }
    }
}
