/*
 * Renders the full keyboard panel through one composable callback, whose variant picks the level.
 * Variant 1 draws a surface sized from the layout spec's panel height and nests a variant-0 copy,
 * built from the same fields, as its content. Variant 0 lays out a column with a leading spacer,
 * the candidate top bar and then one of three bodies: the layout picker when the candidate state
 * is visible, else the candidate explorer when the UI state has it expanded, else the letter
 * keyboard. Each callback handed down is kept in the composer and rebuilt only when the inputs it
 * captures change.
 */
package app.keyboard.ui;

import app.actions.Action;
import androidx.compose.foundation.layout.FillElement;
import app.ime.InputMethod;
import app.ime.UiLanguage;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.ui.PanelSurface;
import callbacks.Action2;
import callbacks.ActionCallback;
import composable.ComposableLambdas;
import composeutil.ComposerCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.ColumnModifiers;
import layout.ColumnPolicy;
import z.ColumnSpec;
import z.LayoutHelpers;
import z.SpacerLayout;
import ui.Alignments;
import d0.ModifierCompanion;
import d0.ModifierMaterializer;
import layoutui.UiModifier;
import node.KeyHashSetter;
import node.NodeConstructor;
import node.NodeFunctions;
import app.ime.ui.SettingsComposables;
import runtime.ComposerCompanion;
import runtime.EmptyMarker;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.UiComposer;
import runtime.ValueState;

public final class KeyboardPanelLambda implements Action2 {
    /**
     * 0 from the first constructor and 1 from the second; invoke runs the column body for 0 and
     * the surface wrapper for any other value.
     */
    public final int variant;
    /**
     * Read only for the spacer above the top bar in variant 0; variant 1 forwards it unchanged.
     */
    public final float maxHeight;
    /**
     * Captured by every remembered callback, and the source of the top bar's loadMoreCandidates
     * and moveCandidateWindow. It is also passed whole to the letter keyboard.
     */
    public final SurfaceActions state;
    /**
     * Given to the top bar and the letter keyboard; its panelHeight also feeds the surface
     * modifier in variant 1.
     */
    public final QuickPanelLayoutSpec inputConfig;
    public final float topInset;
    public final Function1 onAction;
    /**
     * Its visible value chooses the layout-picker body, and the presence of its current value is
     * passed to the picker as a flag. Two toggle callbacks also capture it.
     */
    public final CandidateState visibility;
    /**
     * Passed to the top bar and the letter keyboard and not otherwise read here.
     */
    public final RecompositionProbe scrollState;
    /**
     * Holds the KeyboardUiState, which is read afresh through getValue at each use rather than
     * once.
     */
    public final ValueState uiState;
    /**
     * Sizes the spacer placed after whichever body is shown.
     */
    public final float spacing;
    /**
     * Builds the spacer before the candidate explorer, and is passed to letterKeyboard in the
     * letter-keyboard body.
     */
    public final float contentPadding;
    /**
     * This field and the three after it go only to the candidate explorer.
     */
    public final B.F_2 panelSpec;
    public final SymbolPickerState selection;
    public final A.E_2 animation;
    public final RailStateHolder actions;
    /**
     * This field and the three after it go only to the letter keyboard.
     */
    public final Action theme;
    public final float elevation;
    public final KeyboardGestureSpec displayMode;
    public final long backgroundColor;

    /**
     * Sets variant 0. It differs from the other constructor only in parameter order (a float first
     * here, the layout spec first there), so swapping the first two arguments changes which branch
     * runs.
     */
    public KeyboardPanelLambda(float f, SurfaceActions surfaceActions, QuickPanelLayoutSpec quickPanelLayoutSpec, float f2, Function1 function1, CandidateState candidateState, RecompositionProbe richinputenginetoken, ValueState valueState, float f3, float f4,
            B.F_2 listScrollState, SymbolPickerState symbolPickerState, A.E_2 animationState, RailStateHolder railStateHolder, Action action, float f5, KeyboardGestureSpec keyboardGestureSpec, long j) {
        this.variant = 0;
        this.maxHeight = f;
        this.state = surfaceActions;
        this.inputConfig = quickPanelLayoutSpec;
        this.topInset = f2;
        this.onAction = function1;
        this.visibility = candidateState;
        this.scrollState = richinputenginetoken;
        this.uiState = valueState;
        this.spacing = f3;
        this.contentPadding = f4;
        this.panelSpec = listScrollState;
        this.selection = symbolPickerState;
        this.animation = animationState;
        this.actions = railStateHolder;
        this.theme = action;
        this.elevation = f5;
        this.displayMode = keyboardGestureSpec;
        this.backgroundColor = j;
    }

    /**
     * Sets variant 1, the surface wrapper. All parameters after the first three are in the same
     * order as in the other constructor.
     */
    public KeyboardPanelLambda(QuickPanelLayoutSpec quickPanelLayoutSpec, float f, SurfaceActions surfaceActions, float f2, Function1 function1, CandidateState candidateState, RecompositionProbe richinputenginetoken, ValueState valueState, float f3, float f4,
            B.F_2 listScrollState, SymbolPickerState symbolPickerState, A.E_2 animationState, RailStateHolder railStateHolder, Action action, float f5, KeyboardGestureSpec keyboardGestureSpec, long j) {
        this.variant = 1;
        this.inputConfig = quickPanelLayoutSpec;
        this.maxHeight = f;
        this.state = surfaceActions;
        this.topInset = f2;
        this.onAction = function1;
        this.visibility = candidateState;
        this.scrollState = richinputenginetoken;
        this.uiState = valueState;
        this.spacing = f3;
        this.contentPadding = f4;
        this.panelSpec = listScrollState;
        this.selection = symbolPickerState;
        this.animation = animationState;
        this.actions = railStateHolder;
        this.theme = action;
        this.elevation = f5;
        this.displayMode = keyboardGestureSpec;
        this.backgroundColor = j;
    }

    /**
     * obj is the composer and obj2 an Integer of change flags. Every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer rVar2 = (UiComposer) obj;
        switch (this.variant) {
            case 0:
                // The group is skipped when the low two bits of the flags equal 2 and the composer
                // is skipping. For example, flags 6 (binary 110) qualify, and flags 7 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && rVar2.getSkipping()) {
                    rVar2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ModifierCompanion companion = ModifierCompanion.instance;
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                // The column's measure policy places children from the top, aligned to the start
                // edge.
                ColumnPolicy a = LayoutHelpers.columnMeasurePolicy(ColumnSpec.top, Alignments.start, rVar2, 0);
                int i = rVar2.compoundKeyHash;
                LocalsMap aVar2 = rVar2.currentLocals();
                UiModifier modifierD = ModifierMaterializer.materialize(rVar2, fillElement);
                NodeConstructor function0 = NodeFunctions.constructor;
                // Opens the column's layout node: a new node is created while the composer is
                // inserting, otherwise the existing one is reused. The policy, locals and modifier
                // are then written to it.
                rVar2.startNode();
                if (rVar2.inserting) {
                    rVar2.createNode(function0);
                } else {
                    rVar2.useNode();
                }
                NodeUpdater.set(NodeFunctions.setMeasurePolicy, rVar2, a);
                NodeUpdater.set(NodeFunctions.setLocals, rVar2, aVar2);
                KeyHashSetter function2 = NodeFunctions.setKeyHash;
                // The key hash is written only on insertion or when the remembered value differs
                // from it, so an unchanged node is not rewritten.
                if (rVar2.inserting || !Intrinsics.areEqual(rVar2.rememberedValue(), Integer.valueOf(i))) {
                    ComposerCalls.updateKeyHash(i, rVar2, i, function2);
                }
                NodeUpdater.set(NodeFunctions.setModifier, rVar2, modifierD);
                // Each path below closes this group and the groups it opens exactly once, before
                // the node is ended at the bottom. An extra or missing end would unbalance the
                // composer.
                rVar2.startReplaceGroup(1246381457);
                SpacerLayout.spacer(rVar2, androidx.compose.foundation.layout.c_2.e(companion, this.maxHeight));
                rVar2.startReplaceGroup(732941304);
                ValueState uiState = this.uiState;
                boolean z = ((KeyboardUiState) uiState.getValue()).processRetryAvailable;
                // The composer returns this sentinel when nothing is remembered yet. Each callback
                // below is rebuilt when it sees the sentinel or when a captured input has changed;
                // otherwise the same instance is reused across recompositions.
                EmptyMarker marker = ComposerCompanion.empty;
                SurfaceActions state = this.state;
                ActionCallback closeCallback;
                // Without a process retry available, the top bar receives a null message callback
                // (the retry) rather than one that does nothing.
                if (z) {
                    rVar2.startReplaceGroup(732943053);
                    boolean zG = rVar2.changed(state);
                    Object aVar3 = rVar2.rememberedValue();
                    if (zG || aVar3 == marker) {
                        aVar3 = new KeyboardStateProbe(state, 3);
                        rVar2.updateRememberedValue(aVar3);
                    }
                    closeCallback = (ActionCallback) aVar3;
                    rVar2.end(false);
                } else {
                    closeCallback = null;
                }
                rVar2.end(false);
                // The top bar receives the whole KeyboardUiState, while the bodies read single
                // fields.
                KeyboardUiState value = (KeyboardUiState) uiState.getValue();
                ImeStateCheck imeState = state.loadMoreCandidates;
                rVar2.startReplaceGroup(732956472);
                Function1 onAction = this.onAction;
                boolean zG2 = rVar2.changed(onAction) | rVar2.changed(state);
                Object obj5 = rVar2.rememberedValue();
                if (zG2 || obj5 == marker) {
                    obj5 = new KeyActionHandler(onAction, state, 9);
                    rVar2.updateRememberedValue(obj5);
                }
                Function1 function = (Function1) obj5;
                // From here on, each callback's rebuild test ORs the result of restartChanged,
                // given the next group key and onAction, with the change check on the
                // SurfaceActions.
                boolean zX = ComposerCalls.restartChanged(732965279, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar4 = rVar2.rememberedValue();
                if (zX || aVar4 == marker) {
                    aVar4 = new KeyActionHandler(onAction, state, 5);
                    rVar2.updateRememberedValue(aVar4);
                }
                Function1 function1 = (Function1) aVar4;
                boolean zX2 = ComposerCalls.restartChanged(732970436, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar5 = rVar2.rememberedValue();
                if (zX2 || aVar5 == marker) {
                    aVar5 = new NavigationAction(onAction, state, 5);
                    rVar2.updateRememberedValue(aVar5);
                }
                ActionCallback callback1 = (ActionCallback) aVar5;
                boolean zX3 = ComposerCalls.restartChanged(732974652, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar6 = rVar2.rememberedValue();
                if (zX3 || aVar6 == marker) {
                    aVar6 = new KeyActionHandler(onAction, state, 6);
                    rVar2.updateRememberedValue(aVar6);
                }
                Function1 function3 = (Function1) aVar6;
                boolean zX4 = ComposerCalls.restartChanged(732979497, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar7 = rVar2.rememberedValue();
                if (zX4 || aVar7 == marker) {
                    aVar7 = new NavigationAction(onAction, state, 6);
                    rVar2.updateRememberedValue(aVar7);
                }
                ActionCallback callback2 = (ActionCallback) aVar7;
                boolean zX5 = ComposerCalls.restartChanged(732981905, rVar2, onAction, false) | rVar2.changed(state);
                CandidateState candidateState = this.visibility;
                // This toggle also captures the candidate state, so a change there rebuilds it
                // too.
                boolean zG3 = zX5 | rVar2.changed(candidateState);
                Object aVar8 = rVar2.rememberedValue();
                if (zG3 || aVar8 == marker) {
                    aVar8 = new ToggleStateAction(onAction, state, candidateState, 0);
                    rVar2.updateRememberedValue(aVar8);
                }
                ActionCallback callback3 = (ActionCallback) aVar8;
                boolean zX6 = ComposerCalls.restartChanged(732986343, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar9 = rVar2.rememberedValue();
                if (zX6 || aVar9 == marker) {
                    aVar9 = new NavigationAction(onAction, state, 7);
                    rVar2.updateRememberedValue(aVar9);
                }
                ActionCallback callback4 = (ActionCallback) aVar9;
                boolean zX7 = ComposerCalls.restartChanged(732988586, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar10 = rVar2.rememberedValue();
                if (zX7 || aVar10 == marker) {
                    aVar10 = new NavigationAction(onAction, state, 8);
                    rVar2.updateRememberedValue(aVar10);
                }
                ActionCallback callback5 = (ActionCallback) aVar10;
                boolean zX8 = ComposerCalls.restartChanged(732990922, rVar2, onAction, false) | rVar2.changed(state);
                Object aVar11 = rVar2.rememberedValue();
                if (zX8 || aVar11 == marker) {
                    aVar11 = new NavigationAction(onAction, state, 9);
                    rVar2.updateRememberedValue(aVar11);
                }
                ActionCallback callback6 = (ActionCallback) aVar11;
                rVar2.end(false);
                QuickPanelLayoutSpec quickPanelLayoutSpec = this.inputConfig;
                FilterPredicate filterPredicate = state.moveCandidateWindow;
                RecompositionProbe scrollState = this.scrollState;
                // Drawn on every pass of variant 0, before any body is chosen.
                CandidateLayouts.candidateTopBar(value, quickPanelLayoutSpec, this.topInset, function, imeState, filterPredicate, function1, (C3.a_2) callback1, function3, (C3.a_2) closeCallback, (C3.a_2) callback2, (C3.a_2) callback3, (C3.a_2) callback4, (C3.a_2) callback5, (C3.a_2) callback6, scrollState, (R.p_2) rVar2, 8, 0, 0);
                rVar2.startReplaceGroup(732996035);
                // Picker visibility outranks an expanded explorer: when both hold, only the picker
                // is drawn.
                boolean pickerVisible = ((Boolean) candidateState.visible.getValue()).booleanValue();
                float spacing = this.spacing;
                if (pickerVisible) {
                    InputMethod inputMethod = ((KeyboardUiState) uiState.getValue()).inputCode;
                    // An empty raw input gives false; any typed character gives true.
                    boolean hasText = ((KeyboardUiState) uiState.getValue()).rawInput.length() > 0;
                    UiLanguage uiLanguage = ((KeyboardUiState) uiState.getValue()).language;
                    rVar2.startReplaceGroup(733004283);
                    boolean zG4 = rVar2.changed(onAction) | rVar2.changed(state) | rVar2.changed(candidateState) | rVar2.changed(uiState);
                    Object aVar12 = rVar2.rememberedValue();
                    if (zG4 || aVar12 == marker) {
                        // Rebuilt when onAction, the SurfaceActions, the candidate state or the UI
                        // state changes, because it captures all four.
                        aVar12 = new LayoutVisibilityHandler(onAction, candidateState, state, (R.Z_2) uiState, 0);
                        rVar2.updateRememberedValue(aVar12);
                    }
                    Function1 callback7 = (Function1) aVar12;
                    boolean zX9 = ComposerCalls.restartChanged(733013080, rVar2, onAction, false) | rVar2.changed(state) | rVar2.changed(candidateState);
                    Object aVar13 = rVar2.rememberedValue();
                    if (zX9 || aVar13 == marker) {
                        aVar13 = new ToggleStateAction(onAction, state, candidateState, 1);
                        rVar2.updateRememberedValue(aVar13);
                    }
                    ActionCallback callback8 = (ActionCallback) aVar13;
                    rVar2.end(false);
                    // The last flag is true whenever the candidate state holds a current input
                    // method, whatever method that is.
                    SettingsComposables.showLayoutPicker(inputMethod, hasText, uiLanguage, callback7, callback8, ColumnModifiers.fillWidth(companion), (InputMethod) candidateState.current.getValue() != null, rVar2, 0);
                    SpacerLayout.spacer(rVar2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                    // These two ends close the picker-check group and the column content group,
                    // matching the two closing ends on each other branch.
                    rVar2.end(false);
                    rVar2.end(false);
                } else {
                    // Closes the picker-check group before the explorer-check group opens, so the
                    // two are siblings rather than nested.
                    rVar2.end(false);
                    rVar2.startReplaceGroup(733027604);
                    boolean symbolPanelOpen = ((KeyboardUiState) uiState.getValue()).candidateExplorerExpanded;
                    float contentPadding = this.contentPadding;
                    if (symbolPanelOpen) {
                        // The explorer body starts with a spacer built from contentPadding and
                        // ends with one built from spacing.
                        SpacerLayout.spacer(rVar2, androidx.compose.foundation.layout.c_2.e(companion, contentPadding));
                        KeyboardUiState value2 = (KeyboardUiState) uiState.getValue();
                        rVar2.startReplaceGroup(733045920);
                        boolean zG5 = rVar2.changed(onAction) | rVar2.changed(state);
                        Object obj19 = rVar2.rememberedValue();
                        if (zG5 || obj19 == marker) {
                            obj19 = new KeyActionHandler(onAction, state, 7);
                            rVar2.updateRememberedValue(obj19);
                        }
                        Function1 callback9 = (Function1) obj19;
                        rVar2.end(false);
                        rVar2.startReplaceGroup(733050920);
                        // These two probes and the index predicate capture only the
                        // SurfaceActions, so a change of onAction does not rebuild them.
                        boolean zG6 = rVar2.changed(state);
                        Object obj20 = rVar2.rememberedValue();
                        if (zG6 || obj20 == marker) {
                            obj20 = new KeyboardStateProbe(state, 4);
                            rVar2.updateRememberedValue(obj20);
                        }
                        ActionCallback callback10 = (ActionCallback) obj20;
                        rVar2.end(false);
                        rVar2.startReplaceGroup(733053100);
                        boolean zG7 = rVar2.changed(state);
                        Object obj21 = rVar2.rememberedValue();
                        if (zG7 || obj21 == marker) {
                            obj21 = new KeyboardStateProbe(state, 5);
                            rVar2.updateRememberedValue(obj21);
                        }
                        ActionCallback callback11 = (ActionCallback) obj21;
                        rVar2.end(false);
                        rVar2.startReplaceGroup(733055575);
                        boolean zG8 = rVar2.changed(state);
                        Object obj22 = rVar2.rememberedValue();
                        if (zG8 || obj22 == marker) {
                            obj22 = new IndexPredicate(state, 0);
                            rVar2.updateRememberedValue(obj22);
                        }
                        Function1 callback12 = (Function1) obj22;
                        boolean zX10 = ComposerCalls.restartChanged(733058763, rVar2, onAction, false) | rVar2.changed(state);
                        Object obj23 = rVar2.rememberedValue();
                        if (zX10 || obj23 == marker) {
                            obj23 = new KeyActionHandler(onAction, state, 8);
                            rVar2.updateRememberedValue(obj23);
                        }
                        Function1 callback13 = (Function1) obj23;
                        boolean zX11 = ComposerCalls.restartChanged(733064044, rVar2, onAction, false) | rVar2.changed(state);
                        Object aVar14 = rVar2.rememberedValue();
                        if (zX11 || aVar14 == marker) {
                            aVar14 = new NavigationAction(onAction, state, 10);
                            rVar2.updateRememberedValue(aVar14);
                        }
                        ActionCallback callback14 = (ActionCallback) aVar14;
                        rVar2.end(false);
                        UiModifier modifier = ColumnModifiers.fillWidth(companion);
                        CandidateLayouts.candidateExplorer(value2, this.panelSpec, this.selection, this.animation, this.actions, callback9, (C3.a_2) callback10, (C3.a_2) callback11, callback12, callback13, (C3.a_2) callback14, null, (d0.q_2) modifier, (R.p_2) rVar2, 8, 0, 2048);
                        SpacerLayout.spacer(rVar2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                        rVar2.end(false);
                        rVar2.end(false);
                    } else {
                        // Closes the explorer-check group. The letter keyboard is the fallback
                        // when neither the picker nor the explorer is showing.
                        rVar2.end(false);
                        // Either touch-geometry feature (touch evidence, keycap edge rejudging) turns the
                        // letter keys' gesture geometry on.
                        boolean zB2 = ((KeyboardUiState) uiState.getValue()).touchEvidenceEnabled || ((KeyboardUiState) uiState.getValue()).keycapEdgeRejudgeEnabled;
                        UiLanguage uiLanguage2 = ((KeyboardUiState) uiState.getValue()).language;
                        LockState lockState = ((KeyboardUiState) uiState.getValue()).shift;
                        boolean z2 = ((KeyboardUiState) uiState.getValue()).directSafe;
                        boolean z3 = ((KeyboardUiState) uiState.getValue()).languageLocked;
                        // True as soon as raw input holds a character, the same test the picker
                        // branch uses.
                        boolean z4 = ((KeyboardUiState) uiState.getValue()).rawInput.length() > 0;
                        boolean z5 = ((KeyboardUiState) uiState.getValue()).upperLatin;
                        UiModifier modifier2 = ColumnModifiers.fillWidth(companion);
                        // Unlike the other bodies, this one gets onAction and the SurfaceActions
                        // directly rather than through remembered callbacks.
                        CandidateLayouts.letterKeyboard(zB2, uiLanguage2, lockState, z2, z3, z4, z5, this.theme, quickPanelLayoutSpec, contentPadding, this.elevation, this.displayMode, this.backgroundColor, state, onAction, scrollState, (d0.q_2) modifier2, (R.p_2) rVar2, 0, 384);
                        SpacerLayout.spacer(rVar2, androidx.compose.foundation.layout.c_2.e(companion, spacing));
                        rVar2.end(false);
                    }
                }
                // Ends the column node opened above; this is the only end here called with true.
                rVar2.end(true);
                break;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && rVar2.getSkipping()) {
                    rVar2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Variant 1 takes the surface color from KeyColors for the current composer.
                long jI = KeyColors.surfaceColor(rVar2);
                FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
                QuickPanelLayoutSpec quickPanelLayoutSpec3 = this.inputConfig;
                // Tags the surface "fullKeyboardPanel" and uses a remembered variant-0 lambda
                // built from the same fields as its content, so the column renders inside the
                // surface. Passing maxHeight first is what picks the variant-0 constructor.
                PanelSurface.render(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(fillElement2, quickPanelLayoutSpec3.panelHeight), "fullKeyboardPanel"), null, jI, 0L, 0.0f, 0.0f, null, ComposableLambdas.remember(-2086141686, new KeyboardPanelLambda(this.maxHeight, this.state, quickPanelLayoutSpec3, this.topInset, this.onAction, this.visibility, this.scrollState, this.uiState, this.spacing, this.contentPadding, this.panelSpec, this.selection, this.animation, this.actions, this.theme, this.elevation, this.displayMode, this.backgroundColor), rVar2), rVar2, 12582912, 122);
                break;
        }
        // Both variants reach this after a full pass; only the skip paths return earlier.
        return Unit.INSTANCE;
    }
}
