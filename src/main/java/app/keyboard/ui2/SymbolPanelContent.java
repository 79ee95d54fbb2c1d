/*
 * Renders one of two composable bodies, chosen by the mode that the constructor sets. Mode 0 lays
 * out a row of fixed-width symbol chips followed by a separate close chip. Mode 1 shows an import
 * flow: either a loading block, or an optional error line plus the screen for the current import
 * step. Both constructors fill the same ten fields, so what a field holds depends on the mode, and
 * invoke casts each field back to the type its branch expects. As a Function3, invoke receives a
 * scope receiver, the composer and an integer change mask, and returns kotlin.Unit on every path
 * except an unknown step ordinal, which throws.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.asr.AsrSegmentState;
import app.backup.ImportFlowState;
import app.export.EnvelopeMetadata;
import app.export.ImportPreview;
import app.keyboard.ui.StringCallbackAction;
import app.keyboard.ui.SymbolKeyAction;
import app.ui2.AppSupport;
import app.ui2.ComposeUtils;
import app.ui2.DispatchTask;
import hashing.HashHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SymbolPanelContent implements Function3 {
    /**
     * Holds 0 or 1, depending on which constructor ran; invoke sends any value other than 0 to the
     * import-flow branch.
     */
    public final int mode;
    public final Object selected;
    public final Object label;
    /**
     * In mode 0 this is a List of String symbols; in mode 1 it is a Function1 that both the done
     * step and the failed step use to build their callbacks.
     */
    public final Object symbols;
    /**
     * In mode 0 this is the second argument to ComposeUtils.applyScrollableFlag for the row; in
     * mode 1 it is the i0.g_2 that goes into the password submit action.
     */
    public final Object style;
    public final Function1 onSelect;
    public final Object state;
    public final C3.a_2 onClose;
    /**
     * In mode 0 this is the String prefix for every identifier built in the body; in mode 1 it is
     * the D0.c1_2 that goes into the password submit action.
     */
    public final Object title;
    /**
     * In mode 0 this is a d0.q_2 combined into the close chip's box; in mode 1 it is a C3.a_2
     * passed as the last callback to ImportPreviewContent.
     */
    public final Object modifier;

    /**
     * Mode 0 constructor: invoke walks the symbols in list order and compares each one with
     * selected, so every element, duplicates included, gets its own chip.
     */
    public SymbolPanelContent(u.q0_2 state, u.D0_2 style, String title, d0.q_2 modifier, List symbols, String selected, Function1 onSelect, String label, C3.a_2 onClose) {
        this.mode = 0;
        this.state = state;
        this.style = style;
        this.title = title;
        this.modifier = modifier;
        this.symbols = symbols;
        this.selected = selected;
        this.onSelect = onSelect;
        this.label = label;
        this.onClose = onClose;
    }

    /**
     * Mode 1 constructor: invoke uses selected and label as the two Function1 arguments of the
     * preview step, symbols as the source of the done and failed actions, modifier as the
     * preview's extra callback, and style and title as inputs to the submit action.
     */
    public SymbolPanelContent(ImportFlowState state, C3.a_2 onClose, i0.g_2 style, D0.c1_2 title, Function1 onSelect, Function1 selected, Function1 label, C3.a_2 modifier, Function1 symbols) {
        this.mode = 1;
        this.state = state;
        this.onClose = onClose;
        this.style = style;
        this.title = title;
        this.onSelect = onSelect;
        this.selected = selected;
        this.label = label;
        this.modifier = modifier;
        this.symbols = symbols;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int dirty;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function1 onSelect = this.onSelect;
        Object title = this.title;
        Object style = this.style;
        Object modifier = this.modifier;
        Object label = this.label;
        Object selected = this.selected;
        Object symbols = this.symbols;
        R.T_2 composerCompanion = R.l_2.a;
        Object state = this.state;
        // mode 0: symbol chip row with a close chip; mode 1: import flow content
        switch (this.mode) {
            case 0:
                z.u_2 boxScope = (z.u_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                D3.l_2.f(boxScope, "$this$BoxWithConstraints");
                // When neither bit of value 6 is set in the incoming mask, the receiver's change
                // state is worked out here. The mask gets 4 if composer.g reports the receiver,
                // otherwise 2; for example, an incoming 0 becomes 4 or 2.
                if ((intValue & 6) == 0) {
                    dirty = intValue | (composer.g(boxScope) ? 4 : 2);
                } else {
                    dirty = intValue;
                }
                // The body is skipped only when dirty & 19 equals exactly 18 and composer.E() is
                // true; composer.S() then runs instead. With 4 set and 2 clear, the result can't
                // be 18, so a reported receiver always runs the body.
                if ((dirty & 19) != 18 || !composer.E()) {
                    float availableWidth = boxScope.a();
                    float spacing = 2;
                    // Nine chip widths share the width after eight gaps of spacing 2. For example,
                    // boxScope.a() of 380 gives (380 - 16) / 9 ≈ 40.4. The symbol chips and the
                    // close chip all use this width.
                    float chipWidth = (availableWidth - (spacing * 8)) / 9;
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.c;
                    z.e_2 columnSpec = z.n_2.a;
                    d0.h_2 horizontalAlignment = d0.b_2.m;
                    z.j0_2 columnPolicy = z.i0_2.b(columnSpec, horizontalAlignment, composer, 0);
                    int keyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materializeModifier = d0.a_2.d(composer, fillMaxWidth);
                    C0.i_2 nodeFactory = C0.j.b;
                    // Emits the outer node. composer.c0() comes first, then
                    // composer.m(nodeFactory) when the composer's O flag is set, or composer.l0()
                    // otherwise. The setters from C0.j.f, C0.j.e, C0.j.g and C0.j.d are then
                    // applied in that order. The row, the close box and the mode 1 nodes repeat
                    // the same sequence.
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
                    C0.h_2 setCompositionLocalMap = C0.j.e;
                    R.d_2.a0(setCompositionLocalMap, composer, localMap);
                    C0.h_2 setCompositeKeyHash = C0.j.g;
                    // The key hash goes through HashHelper.applyKeyHash only when the O flag is
                    // set or composer.O() no longer equals the keyHash read before the node was
                    // emitted.
                    if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(keyHash))) {
                        HashHelper.applyKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    R.d_2.a0(setModifier, composer, materializeModifier);
                    d0.q_2 scrollModifier = ComposeUtils.applyScrollableFlag(z.k0_2.a(1.0f).h(androidx.compose.foundation.layout.c_2.b).h(((u.q0_2) state).d()), (u.D0_2) style);
                    String tagPrefix = (String) title;
                    // Every identifier comes from the title prefix. With the title "sym", the
                    // scroll area becomes "sym:scroll", each chip becomes "sym:" plus its symbol
                    // (for example "sym:,"), and the close chip becomes "sym:close".
                    d0.q_2 then = androidx.compose.ui.platform.a_2.a(scrollModifier, tagPrefix.concat(":scroll"));
                    // The row's children are spaced apart by the same 2 units used in the chip
                    // width formula.
                    z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(spacing), horizontalAlignment, composer, 6);
                    int rowKeyHash = composer.P;
                    R.j0_2 rowLocalMap = composer.n();
                    d0.q_2 appliedModifier = d0.a_2.d(composer, then);
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(setMeasurePolicy, composer, rowPolicy);
                    R.d_2.a0(setCompositionLocalMap, composer, rowLocalMap);
                    if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(rowKeyHash))) {
                        HashHelper.applyKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }
                    R.d_2.a0(setModifier, composer, appliedModifier);
                    composer.Y(-325637846);
                    // An empty list emits no symbol chips, so only the close chip is shown.
                    Iterator iterator = ((List) symbols).iterator();
                    while (iterator.hasNext()) {
                        String symbol = (String) iterator.next();
                        boolean isSelected = D3.l_2.a(symbol, (String) selected);
                        String accessibilityLabel = HashHelper.concat("符号 ", symbol);
                        String tag = tagPrefix + ":" + symbol;
                        composer.Y(-1912086837);
                        // The click action is rebuilt only when composer.g flags onSelect or the
                        // symbol, or when composer.O() returns the sentinel held in
                        // composerCompanion. In every other case the object from composer.O() is
                        // reused.
                        boolean changed = composer.g(onSelect) | composer.g(symbol);
                        Object rememberedClick = composer.O();
                        if (changed || rememberedClick == composerCompanion) {
                            rememberedClick = new StringCallbackAction(onSelect, symbol, 11);
                            composer.i0(rememberedClick);
                        }
                        C3.a_2 onClick = (C3.a_2) rememberedClick;
                        composer.q(false);
                        // Each symbol chip gets the fixed chipWidth through c_2.o and passes 0 as
                        // its flags.
                        SymbolPicker.symbolChip(symbol, isSelected, accessibilityLabel, tag, onClick, androidx.compose.foundation.layout.c_2.o(d0.n_2.a, chipWidth), composer, 0);
                    }
                    composer.q(false);
                    composer.q(true);
                    // The close chip sits in its own box. That box's modifier combines c_2.b with
                    // the caller's modifier, then goes through a_2.m with spacing as the first
                    // inset.
                    d0.q_2 closeBoxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b.h((d0.q_2) modifier), spacing, 0.0f, 0.0f, 0.0f, 14);
                    A0.H_2 boxPolicy = z.r_2.e(d0.b_2.d, false);
                    int boxKeyHash = composer.P;
                    R.j0_2 boxLocalMap = composer.n();
                    d0.q_2 appliedModifier2 = d0.a_2.d(composer, closeBoxModifier);
                    C0.i_2 boxNodeFactory = C0.j.b;
                    composer.c0();
                    if (composer.O) {
                        composer.m(boxNodeFactory);
                    } else {
                        composer.l0();
                    }
                    R.d_2.a0(C0.j.f, composer, boxPolicy);
                    R.d_2.a0(C0.j.e, composer, boxLocalMap);
                    C0.h_2 setCompositeKeyHash3 = C0.j.g;
                    if (composer.O || !D3.l_2.a(composer.O(), Integer.valueOf(boxKeyHash))) {
                        HashHelper.applyKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash3);
                    }
                    R.d_2.a0(C0.j.d, composer, appliedModifier2);
                    String closeTag = tagPrefix.concat(":close");
                    d0.q_2 chipModifier = androidx.compose.foundation.layout.c_2.o(d0.n_2.a, chipWidth);
                    // The close chip shows ×, is never selected, takes label in the same position
                    // where symbol chips take their accessibility label, fires onClose, and passes
                    // 54 as its flags instead of 0.
                    SymbolPicker.symbolChip("×", false, (String) label, closeTag, this.onClose, chipModifier, composer, 54);
                    composer.q(true);
                    composer.q(true);
                    return unit;
                }
                composer.S();
                return unit;
            default:
                // Import-flow branch: the receiver is the padding values, and they are masked and
                // checked for skipping exactly as in mode 0.
                z.b0_2 paddingValues = (z.b0_2) receiver;
                R.p_2 composer2 = (R.p_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                D3.l_2.f(paddingValues, "padding");
                if ((intValue2 & 6) == 0) {
                    dirty = intValue2 | (composer2.g(paddingValues) ? 4 : 2);
                } else {
                    dirty = intValue2;
                }
                if ((dirty & 19) != 18 || !composer2.E()) {
                    d0.n_2 modifierCompanion = d0.n_2.a;
                    d0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues);
                    B0.h_2 direction = z.t0_2.a;
                    // The content modifier starts from c_2.c padded by paddingValues. It is then
                    // passed through d0.a_2.b with a G.D0_2 built from the same padding, then
                    // z.f_2.h, then ComposeUtils.applyScrollableFlag with the remembered
                    // preference state, and finally a_2.j with 24 and 16.
                    d0.q_2 applyScrollableFlag = ComposeUtils.applyScrollableFlag(z.f_2.h(d0.a_2.b(paddedModifier, new G.D0_2(8, paddingValues))), ComposeUtils.rememberPreferenceState(composer2));
                    float padding = 16;
                    d0.q_2 then2 = androidx.compose.foundation.layout.a_2.j(applyScrollableFlag, 24, padding);
                    // The children of the content node are spaced 16 apart.
                    z.x_2 columnMeasurePolicy = z.v_2.a(z.n_2.h(padding), d0.b_2.p, composer2, 6);
                    int currentCompositeKeyHash = composer2.P;
                    R.j0_2 compositionContext = composer2.n();
                    d0.q_2 modifier3 = d0.a_2.d(composer2, then2);
                    C0.i_2 nodeFactory2 = C0.j.b;
                    composer2.c0();
                    if (composer2.O) {
                        composer2.m(nodeFactory2);
                    } else {
                        composer2.l0();
                    }
                    C0.h_2 setMeasurePolicy3 = C0.j.f;
                    R.d_2.a0(setMeasurePolicy3, composer2, columnMeasurePolicy);
                    C0.h_2 setCompositionLocalMap3 = C0.j.e;
                    R.d_2.a0(setCompositionLocalMap3, composer2, compositionContext);
                    C0.h_2 setCompositeKeyHash4 = C0.j.g;
                    if (composer2.O || !D3.l_2.a(composer2.O(), Integer.valueOf(currentCompositeKeyHash))) {
                        HashHelper.applyKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash4);
                    }
                    C0.h_2 setModifier3 = C0.j.d;
                    R.d_2.a0(setModifier3, composer2, modifier3);
                    ImportFlowState importFlowState = (ImportFlowState) state;
                    // While loading is true, only the processing block is emitted: O.L1_2.a, then
                    // z.f_2.b with a 12-unit inset modifier, then the fixed in-progress text. The
                    // error and the step are not read in this state.
                    if (importFlowState.loading) {
                        composer2.Y(718084950);
                        d0.h_2 centerHorizontally = d0.b_2.n;
                        z.e_2 columnSpec2 = z.n_2.a;
                        z.j0_2 loadingPolicy = z.i0_2.b(columnSpec2, centerHorizontally, composer2, 48);
                        int currentCompositeKeyHash2 = composer2.P;
                        R.j0_2 compositionContext2 = composer2.n();
                        d0.q_2 modifier4 = d0.a_2.d(composer2, modifierCompanion);
                        composer2.c0();
                        if (composer2.O) {
                            composer2.m(nodeFactory2);
                        } else {
                            composer2.l0();
                        }
                        R.d_2.a0(setMeasurePolicy3, composer2, loadingPolicy);
                        R.d_2.a0(setCompositionLocalMap3, composer2, compositionContext2);
                        if (composer2.O || !D3.l_2.a(composer2.O(), Integer.valueOf(currentCompositeKeyHash2))) {
                            HashHelper.applyKeyHash(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash4);
                        }
                        R.d_2.a0(setModifier3, composer2, modifier4);
                        O.L1_2.a(0.0f, 0, 0, 31, 0L, 0L, composer2, null);
                        z.f_2.b(composer2, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 12, 0.0f, 0.0f, 0.0f, 14));
                        O.e3_2.b("处理中...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        composer2.q(true);
                        composer2.q(false);
                    } else {
                        composer2.Y(718365314);
                        composer2.Y(1547193610);
                        String errorText = importFlowState.error;
                        // A non-null error is drawn before the step content, with a fixed marker
                        // prefix, field w of the O.T_2.a local, and AppSupport.packIntBits(14) as
                        // its fourth argument. A null error emits nothing, but the surrounding Y/q
                        // pair still runs.
                        if (errorText != null) {
                            O.e3_2.b("\u26a0 ".concat(errorText), null, ((O.Q_2) composer2.l(O.T_2.a)).w, AppSupport.packIntBits(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                        }
                        composer2.q(false);
                        // The ordinal of the step picks the screen. Ordinals 0 to 4 are handled;
                        // any other value reaches default, which closes its Y/q pair and then
                        // throws F1.v_2.
                        switch (importFlowState.step.ordinal()) {
                            case 0:
                                composer2.Y(1547199795);
                                // Step 0 passes onClose straight to PickFileStep.
                                app.ui2.StoreUpdate.PickFileStep(this.onClose, composer2, 0);
                                composer2.q(false);
                                break;
                            case 1:
                                composer2.Y(1547202473);
                                EnvelopeMetadata metadata = importFlowState.metadata;
                                // Step 1 reads metadata from the state and passes it to D3.l_2.c
                                // before using it.
                                D3.l_2.c(metadata);
                                composer2.Y(1547203960);
                                i0.g_2 symbolStore = (i0.g_2) style;
                                boolean changedStore = composer2.i(symbolStore);
                                D0.c1_2 textProvider = (D0.c1_2) title;
                                // The submit action combines the i0.g_2 from style, the D0.c1_2
                                // from title and onSelect into an AsrSegmentState with the
                                // constant 19. It is rebuilt when any of the three is flagged or
                                // when the slot returns the sentinel.
                                boolean changedAll = changedStore | composer2.g(textProvider) | composer2.g(onSelect);
                                Object routedInput = composer2.O();
                                if (changedAll || routedInput == composerCompanion) {
                                    routedInput = new AsrSegmentState(symbolStore, textProvider, onSelect, 19);
                                    composer2.i0(routedInput);
                                }
                                Function1 onSubmit = (Function1) routedInput;
                                composer2.q(false);
                                app.ui2.StoreUpdate.PasswordStep(metadata, onSubmit, composer2, 0);
                                composer2.q(false);
                                break;
                            case 2:
                                composer2.Y(1547211161);
                                ImportPreview preview = importFlowState.preview;
                                D3.l_2.c(preview);
                                Function1 selectedFiles = (Function1) selected;
                                Function1 labelFor = (Function1) label;
                                // Step 2 passes ImportPreviewContent the preview, the state's
                                // strategy and historySaveProposalConfirmed flag, the Function1
                                // values from selected and label, and the C3.a_2 held in modifier.
                                app.ui2.StoreUpdate.ImportPreviewContent(preview, importFlowState.strategy, importFlowState.historySaveProposalConfirmed, selectedFiles, labelFor, (C3.a_2) modifier, composer2, 0);
                                composer2.q(false);
                                break;
                            case 3:
                                composer2.Y(1547225526);
                                composer2.Y(1547225805);
                                Function1 onDispatch = (Function1) symbols;
                                // Step 3 wraps the symbols function and the whole importFlowState
                                // in a DispatchTask with the constant 4. The action is rebuilt
                                // when either one is flagged, so a changed state yields a new done
                                // action.
                                boolean changedDispatcher = composer2.g(onDispatch) | composer2.i(importFlowState);
                                Object rememberedAction = composer2.O();
                                if (changedDispatcher || rememberedAction == composerCompanion) {
                                    rememberedAction = new DispatchTask(onDispatch, 4, importFlowState);
                                    composer2.i0(rememberedAction);
                                }
                                C3.a_2 onDone = (C3.a_2) rememberedAction;
                                composer2.q(false);
                                app.ui2.StoreUpdate.ImportDoneStep(onDone, composer2, 0);
                                composer2.q(false);
                                break;
                            case 4:
                                composer2.Y(1547229873);
                                composer2.Y(1547230214);
                                Function1 onFailureAction = (Function1) symbols;
                                // Step 4 builds a SymbolKeyAction with the constant 28 from the
                                // same symbols function. It is rebuilt only when that function is
                                // flagged; unlike step 3, it does not depend on the state.
                                boolean changedMessage = composer2.g(onFailureAction);
                                Object rememberSymbolIcon = composer2.O();
                                if (changedMessage || rememberSymbolIcon == composerCompanion) {
                                    rememberSymbolIcon = new SymbolKeyAction(28, onFailureAction);
                                    composer2.i0(rememberSymbolIcon);
                                }
                                C3.a_2 onRetry = (C3.a_2) rememberSymbolIcon;
                                composer2.q(false);
                                app.ui2.StoreUpdate.ImportFailedStep(onRetry, composer2, 0);
                                composer2.q(false);
                                break;
                            default:
                                composer2.Y(1547198798);
                                composer2.q(false);
                                throw new F1.v_2(0);
                        }
                        composer2.q(false);
                    }
                    composer2.q(true);
                    return unit;
                }
                composer2.S();
                return unit;
        }
    }
}
