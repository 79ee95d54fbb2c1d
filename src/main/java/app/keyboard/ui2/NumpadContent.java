/*
 * Builds the numeric keypad each time k runs with a composer and an int flag. The result is an
 * outer column holding a gap from config.topOuterGap, the symbol bar, a grid of three key columns,
 * and a gap from config.bottomOuterGap. The constructor only stores values, and k reads them again
 * on every call. Key actions are fetched with composer.O and replaced through composer.i0 only
 * when composer.g reports a change in what they capture, or when the stored value is empty. Each
 * layout node opened with composer.c0 is later closed by composer.q(true); there are seven of each
 * and they nest like brackets, so moving a node means moving its closing call too.
 */
package app.keyboard.ui2;

import app.actions.Action;
import app.keyboard.ui.StringCallbackAction;
import app.keyboard.ui.SymbolKeyAction;
import app.asr.DefaultValueProvider;
import app.voiceinput.VoiceInputUtils;
import outline.ComposeHelpers;
import app.ui2.AppSupport;
import app.quicknote2.KeyboardUtils;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * NumpadPanel wraps an instance with Z.f_2.b and passes it to O.W2_2.a as the container's content.
 */
public final class NumpadContent implements C3.d_2 {
    public final QuickPanelLayoutSpec $config;
    /**
     * When non-null, k passes it config and the built symbol bar instead of emitting the bar
     * itself.
     */
    public final C3.e_2 $symbolBarLeading;
    /**
     * $autoClose, $onDismiss, $onCancel, $onConfirm, $onNext and $pressState are read by k only to
     * build NumericModeContent for the symbol bar.
     */
    public final boolean $autoClose;
    /**
     * Captured by the digit, zero, dot, space and both comma actions, and also given to
     * NumericSymbolRail and NumericModeContent. Each of those cached actions is rebuilt when
     * composer.g(onKey) returns true.
     */
    public final Function1 $onKey;
    public final C3.a_2 $onDismiss;
    /**
     * Read only by the symbols button action and by NumericModeContent.
     */
    public final Function1 $onSymbol;
    public final C3.a_2 $onCancel;
    public final C3.a_2 $onConfirm;
    public final C3.a_2 $onNext;
    public final R.Z_2 $pressState;
    /**
     * Applied to each digit row, the bottom row, the symbols button and each right-column key, and
     * passed on to NumericSymbolRail.
     */
    public final float $keyHeight;
    /**
     * Passed to every key call here and to the rail. The backspace and space keys also receive a
     * separate fixed value of 20.
     */
    public final float $iconSize;
    public final C3.a_2 $onBack;
    /**
     * Given to the backspace tap target as its sixth argument. Its third argument, the click
     * action, is a DefaultValueProvider instead.
     */
    public final C3.a_2 $onBackspace;
    /**
     * Only letterSwipeUpThreshold is read, for the comma key.
     */
    public final KeyboardGestureSpec $editMode;
    /**
     * Used only to derive the action key's ButtonVariant through u0.c_2.w.
     */
    public final Action $action;
    public final q0.f_2 $actionIcon;
    public final String $actionLabel;
    /**
     * The action tap target receives $onAction as its third argument and $onActionClick as its
     * fifth.
     */
    public final C3.a_2 $onAction;
    public final C3.a_2 $onActionClick;

    public NumpadContent(QuickPanelLayoutSpec config, C3.e_2 symbolBarLeading, boolean autoClose, Function1 onKey, C3.a_2 onDismiss, Function1 onSymbol, C3.a_2 onCancel, C3.a_2 onConfirm, C3.a_2 onNext, R.Z_2 pressState, float keyHeight, float iconSize, C3.a_2 onBack, C3.a_2 onBackspace, KeyboardGestureSpec editMode, Action action, q0.f_2 actionIcon, String actionLabel, C3.a_2 onAction, C3.a_2 onActionClick) {
        this.$config = config;
        this.$symbolBarLeading = symbolBarLeading;
        this.$autoClose = autoClose;
        this.$onKey = onKey;
        this.$onDismiss = onDismiss;
        this.$onSymbol = onSymbol;
        this.$onCancel = onCancel;
        this.$onConfirm = onConfirm;
        this.$onNext = onNext;
        this.$pressState = pressState;
        this.$keyHeight = keyHeight;
        this.$iconSize = iconSize;
        this.$onBack = onBack;
        this.$onBackspace = onBackspace;
        this.$editMode = editMode;
        this.$action = action;
        this.$actionIcon = actionIcon;
        this.$actionLabel = actionLabel;
        this.$onAction = onAction;
        this.$onActionClick = onActionClick;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        // When the low two bits equal 2 and composer.E() is true, only composer.S() runs and
        // nothing is emitted. For example, a flag of 6 gives 6 & 3 = 2, while 7 gives 3 and always
        // builds the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            d0.n_2 modifierCompanion = d0.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            z.g_2 columnArrangement = z.n_2.c;
            d0.g_2 columnAlignment = d0.b_2.p;
            // The root column's policy comes from columnArrangement and columnAlignment. The same
            // columnAlignment is reused for all three inner columns.
            z.x_2 columnPolicy = z.v_2.a(columnArrangement, columnAlignment, composer, 0);
            int columnHash = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnModifier = d0.a_2.d(composer, fillMaxSize);
            C0.i_2 nodeConstructor = C0.j.b;
            // Every node follows one fixed sequence: first composer.c0, then composer.m with the
            // constructor if composer.O is set or composer.l0 if not, then the measure policy,
            // local map, key hash and modifier, applied in that order.
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composer, columnLocals);
            C0.h_2 setKeyHash = C0.j.g;
            // The key hash is written only when composer.O is set or D3.l_2.a returns false for
            // composer.O() and columnHash. The grid, the columns and the rows repeat this test
            // with their own hash.
            if (composer.O || !D3.l_2.a(composer.O(), columnHash)) {
                ComposeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnModifier);
            QuickPanelLayoutSpec config = this.$config;
            // Built from config.topOuterGap. The matching trailing element near the end uses
            // config.bottomOuterGap.
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, config.topOuterGap));
            C3.a_2 onCancel = this.$onCancel;
            C3.a_2 onConfirm = this.$onConfirm;
            boolean autoClose = this.$autoClose;
            Function1 onKey = this.$onKey;
            C3.a_2 onDismiss = this.$onDismiss;
            Function1 onSymbol = this.$onSymbol;
            C3.a_2 onNext = this.$onNext;
            R.Z_2 pressState = this.$pressState;
            // The symbol bar's content is a NumericModeContent holding the callbacks that the
            // keypad keys themselves do not use.
            Z.a_2 symbolBar = Z.f_2.b(-1746162071, new NumericModeContent(autoClose, onKey, config, onDismiss, onSymbol, onCancel, onConfirm, onNext, pressState), composer);
            C3.e_2 symbolBarLeading = this.$symbolBarLeading;
            // Each branch opens its own group key with composer.Y, and the single
            // composer.q(false) after the branch closes whichever one ran.
            if (symbolBarLeading != null) {
                composer.Y(-1127807699);
                symbolBarLeading.h(config, symbolBar, composer, 48);
            } else {
                composer.Y(-1127806475);
                symbolBar.k(composer, 6);
            }
            composer.q(false);
            // The grid modifier is z.y_2.b applied to the bare modifier, then fillMaxWidth, then
            // the keypad paddings.
            d0.q_2 gridBase = z.y_2.b(modifierCompanion);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 gridFill = gridBase.h(fillMaxWidth);
            float gridBottomPadding = config.keypadBottomPadding;
            float gridHorizontalPadding = config.numericKeypadHorizontalPadding;
            // numericKeypadHorizontalPadding fills both the second and fourth arguments, with
            // keypadTopPadding third and keypadBottomPadding last.
            d0.q_2 gridModifier = androidx.compose.foundation.layout.a_2.l(gridFill, gridHorizontalPadding, config.keypadTopPadding, gridHorizontalPadding, gridBottomPadding);
            // The same config.keyHorizontalGap feeds rowSpacing, used by the grid and every key
            // row, and columnSpacing, used inside the three columns. One setting therefore keeps
            // both gaps equal.
            float rowSpacing = config.keyHorizontalGap;
            z.k_2 rowArrangement = z.n_2.h(rowSpacing);
            d0.h_2 rowAlignment = d0.b_2.m;
            z.j0_2 gridPolicy = z.i0_2.b(rowArrangement, rowAlignment, composer, 0);
            int gridHash = composer.P;
            R.j0_2 gridLocals = composer.n();
            d0.q_2 gridMaterialized = d0.a_2.d(composer, gridModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, gridPolicy);
            R.d_2.a0(setLocalMap, composer, gridLocals);
            if (composer.O || !D3.l_2.a(composer.O(), gridHash)) {
                ComposeHelpers.updateCompositeKeyHash(gridHash, composer, gridHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, gridMaterialized);
            // Left column: symbol rail and the symbols key
            d0.q_2 leftWeight = z.k0_2.a(181.0F);
            FillElement fillMaxHeight = androidx.compose.foundation.layout.c_2.b;
            d0.q_2 leftModifier = leftWeight.h(fillMaxHeight);
            float columnSpacing = config.keyHorizontalGap;
            z.x_2 leftPolicy = z.v_2.a(z.n_2.h(columnSpacing), columnAlignment, composer, 0);
            int leftHash = composer.P;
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
            if (composer.O || !D3.l_2.a(composer.O(), leftHash)) {
                ComposeHelpers.updateCompositeKeyHash(leftHash, composer, leftHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, leftMaterialized);
            float keyHeight = this.$keyHeight;
            float iconSize = this.$iconSize;
            // The rail gets keyHorizontalGap as its spacing argument and onKey for its keys, and
            // it is emitted before the symbols button in the same column.
            KeyboardUtils.NumericSymbolRail(keyHeight, iconSize, config.keyHorizontalGap, onKey, composer, 0);
            composer.Y(-1766438894);
            // The symbols action is reused from composer.O unless composer.g(onSymbol) is true or
            // the stored value is empty. In either of those cases a new SymbolKeyAction(9,
            // onSymbol) is stored with composer.i0.
            boolean symbolChanged = composer.g(onSymbol);
            Object symbolAction = composer.O();
            R.T_2 empty = R.l_2.a;
            if (symbolChanged || symbolAction == empty) {
                symbolAction = new SymbolKeyAction(9, onSymbol);
                composer.i0(symbolAction);
            }
            C3.a_2 onSymbolClick = (C3.a_2) symbolAction;
            composer.q(false);
            // The symbols button fills the column width, takes keyHeight through c_2.e and is
            // tagged numericSymbols.
            ComponentsKt.TextAction("符号", onSymbolClick, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(fillMaxWidth, keyHeight), "numericSymbols"), null, iconSize, 0.0F, 0.0F, composer, 6, 104);
            // Closes the left column node opened before the rail.
            composer.q(true);
            // Middle column: digit rows
            d0.q_2 middleModifier = z.k0_2.a(662.0F).h(fillMaxHeight);
            z.x_2 middlePolicy = z.v_2.a(z.n_2.h(columnSpacing), columnAlignment, composer, 0);
            int middleHash = composer.P;
            R.j0_2 middleLocals = composer.n();
            d0.q_2 middleMaterialized = d0.a_2.d(composer, middleModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, middlePolicy);
            R.d_2.a0(setLocalMap, composer, middleLocals);
            if (composer.O || !D3.l_2.a(composer.O(), middleHash)) {
                ComposeHelpers.updateCompositeKeyHash(middleHash, composer, middleHash, setKeyHash);
            }
            R.d_2.a0(setModifier, composer, middleMaterialized);
            composer.Y(-1766419901);
            // Three lists of three digit strings are iterated in order, and each becomes one row
            // node of three LabelButtons: 1 2 3, then 4 5 6, then 7 8 9.
            Iterator rows = p3.o_2.j0(new List[]{p3.o_2.j0(new String[]{"1", "2", "3"}), p3.o_2.j0(new String[]{"4", "5", "6"}), p3.o_2.j0(new String[]{"7", "8", "9"})}).iterator();
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                // Every digit row fills the width and takes keyHeight, with rowSpacing between its
                // keys.
                d0.q_2 rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, keyHeight);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(rowSpacing), rowAlignment, composer, 0);
                int rowHash = composer.P;
                R.j0_2 rowLocals = composer.n();
                d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
                C0.i_2 rowConstructor = C0.j.b;
                composer.c0();
                if (composer.O) {
                    composer.m(rowConstructor);
                } else {
                    composer.l0();
                }
                R.d_2.a0(C0.j.f, composer, rowPolicy);
                R.d_2.a0(C0.j.e, composer, rowLocals);
                C0.h_2 rowSetKeyHash = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                    ComposeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, rowSetKeyHash);
                }
                R.d_2.a0(C0.j.d, composer, rowMaterialized);
                composer.Y(-193972244);
                // Each digit opens its own group key 312181246 around its action lookup. The
                // composer.q(false) just before its LabelButton closes that group.
                for (String digit : (Iterable<String>) row) {
                    composer.Y(312181246);
                    // A single | rather than || makes both composer.g calls run on every pass, so
                    // the onKey check and the digit check each happen even when the first one
                    // returns true.
                    boolean digitChanged = composer.g(onKey) | composer.g(digit);
                    Object digitAction = composer.O();
                    if (digitChanged || digitAction == empty) {
                        // The action captures onKey and this digit string. The 5 is the same
                        // constant for every digit action.
                        digitAction = new StringCallbackAction(onKey, digit, 5);
                        composer.i0(digitAction);
                    }
                    C3.a_2 onDigit = (C3.a_2) digitAction;
                    composer.q(false);
                    // Each digit key takes z.k0_2.a(1.0F) with the fill-size element, so the keys
                    // in a row get equal values, and the text size is AppSupport.sp(22).
                    ComponentsKt.LabelButton(digit, onDigit, z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.c), AppSupport.sp(22), iconSize, null, composer, 3072, 32);
                }
                // The first call closes the group opened before the digit loop, and the second
                // closes the row node.
                composer.q(false);
                composer.q(true);
            }
            // Closes the group opened just before the row loop.
            composer.q(false);
            // Bottom row: back, zero and dot
            FillElement bottomFillWidth = androidx.compose.foundation.layout.c_2.a;
            // The bottom row repeats the digit-row setup: full width, keyHeight, rowSpacing and
            // rowAlignment.
            d0.q_2 bottomRowModifier = androidx.compose.foundation.layout.c_2.e(bottomFillWidth, keyHeight);
            z.j0_2 bottomRowPolicy = z.i0_2.b(z.n_2.h(rowSpacing), rowAlignment, composer, 0);
            int bottomRowHash = composer.P;
            R.j0_2 bottomRowLocals = composer.n();
            d0.q_2 bottomRowMaterialized = d0.a_2.d(composer, bottomRowModifier);
            C0.i_2 bottomConstructor = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(bottomConstructor);
            } else {
                composer.l0();
            }
            C0.h_2 bottomSetMeasurePolicy = C0.j.f;
            R.d_2.a0(bottomSetMeasurePolicy, composer, bottomRowPolicy);
            C0.h_2 bottomSetLocalMap = C0.j.e;
            R.d_2.a0(bottomSetLocalMap, composer, bottomRowLocals);
            C0.h_2 bottomSetKeyHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), bottomRowHash)) {
                ComposeHelpers.updateCompositeKeyHash(bottomRowHash, composer, bottomRowHash, bottomSetKeyHash);
            }
            C0.h_2 bottomSetModifier = C0.j.d;
            R.d_2.a0(bottomSetModifier, composer, bottomRowMaterialized);
            d0.q_2 backWeight = z.k0_2.a(1.0F);
            FillElement keyFillSize = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 backModifier = androidx.compose.ui.platform.a_2.a(backWeight.h(keyFillSize), "numericBack");
            // Back uses $onBack directly, so no action is cached for it, and it carries the
            // numericBack tag.
            ComponentsKt.TextAction("返回", this.$onBack, backModifier, null, iconSize, 0.0F, 0.0F, composer, 6, 104);
            composer.Y(497800670);
            boolean zeroChanged = composer.g(onKey);
            Object zeroAction = composer.O();
            if (zeroChanged || zeroAction == empty) {
                // Zero and dot each cache a SymbolKeyAction built from onKey, with 10 and 11 as
                // the first argument.
                zeroAction = new SymbolKeyAction(10, onKey);
                composer.i0(zeroAction);
            }
            C3.a_2 onZero = (C3.a_2) zeroAction;
            composer.q(false);
            ComponentsKt.LabelButton("0", onZero, z.k0_2.a(1.0F).h(keyFillSize), AppSupport.sp(22), iconSize, null, composer, 3078, 32);
            composer.Y(497812574);
            boolean dotChanged = composer.g(onKey);
            Object dotAction = composer.O();
            if (dotChanged || dotAction == empty) {
                dotAction = new SymbolKeyAction(11, onKey);
                composer.i0(dotAction);
            }
            C3.a_2 onDot = (C3.a_2) dotAction;
            composer.q(false);
            // The dot label uses AppSupport.sp(19), smaller than the sp(22) used for the digits
            // and zero, and it carries the numericDot tag.
            ComponentsKt.LabelButton(".", onDot, androidx.compose.ui.platform.a_2.a(z.k0_2.a(1.0F).h(keyFillSize), "numericDot"), AppSupport.sp(19), iconSize, null, composer, 3078, 32);
            // Closes the bottom row, then the middle column.
            composer.q(true);
            composer.q(true);
            // Right column: backspace, space, comma and action keys
            d0.q_2 rightModifier = z.k0_2.a(181.0F).h(androidx.compose.foundation.layout.c_2.b);
            z.x_2 rightPolicy = z.v_2.a(z.n_2.h(columnSpacing), columnAlignment, composer, 0);
            int rightHash = composer.P;
            R.j0_2 rightLocals = composer.n();
            d0.q_2 rightMaterialized = d0.a_2.d(composer, rightModifier);
            composer.c0();
            if (composer.O) {
                composer.m(bottomConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(bottomSetMeasurePolicy, composer, rightPolicy);
            R.d_2.a0(bottomSetLocalMap, composer, rightLocals);
            if (composer.O || !D3.l_2.a(composer.O(), rightHash)) {
                ComposeHelpers.updateCompositeKeyHash(rightHash, composer, rightHash, bottomSetKeyHash);
            }
            R.d_2.a0(bottomSetModifier, composer, rightMaterialized);
            q0.f_2 backspaceIcon = VoiceInputUtils.getBackspaceIcon();
            d0.q_2 backspaceModifier = androidx.compose.foundation.layout.c_2.e(bottomFillWidth, keyHeight);
            // The value 20 goes only to the backspace and space tap targets. The action key
            // receives 0.0F in that position.
            float keyIconSize = 20;
            composer.Y(-1766335156);
            // The backspace action captures nothing, so it is created only when composer.O returns
            // empty and is reused on every later pass.
            Object backspaceAction = composer.O();
            if (backspaceAction == empty) {
                backspaceAction = new DefaultValueProvider(5);
                composer.i0(backspaceAction);
            }
            C3.a_2 onBackspaceClick = (C3.a_2) backspaceAction;
            composer.q(false);
            ComponentsKt.IconTapTarget(backspaceIcon, "Backspace", onBackspaceClick, backspaceModifier, null, this.$onBackspace, null, keyIconSize, 0.85F, iconSize, null, null, 0.0F, 0.0F, composer, 113246640, 0, 15440);
            q0.f_2 spaceIcon = KeyboardUtils.getSpaceBarIcon();
            composer.Y(-1766318689);
            boolean spaceChanged = composer.g(onKey);
            Object spaceAction = composer.O();
            if (spaceChanged || spaceAction == empty) {
                spaceAction = new SymbolKeyAction(12, onKey);
                composer.i0(spaceAction);
            }
            C3.a_2 onSpace = (C3.a_2) spaceAction;
            composer.q(false);
            // Space carries a fixed label string as its seventh argument and uses a
            // SymbolKeyAction with 12 as its click action.
            ComponentsKt.IconTapTarget(spaceIcon, "Space", onSpace, androidx.compose.foundation.layout.c_2.e(bottomFillWidth, keyHeight), null, null, "空格", keyIconSize, 0.85F, iconSize, null, null, 0.0F, 0.0F, composer, 114819120, 0, 15408);
            composer.Y(-1766302305);
            boolean commaChanged = composer.g(onKey);
            Object commaAction = composer.O();
            // Comma builds two actions from onKey, with 13 and 14. The second change check goes
            // through ComposeHelpers.endGroupStartChanged with group key -1766300097.
            if (commaChanged || commaAction == empty) {
                commaAction = new SymbolKeyAction(13, onKey);
                composer.i0(commaAction);
            }
            C3.a_2 onComma = (C3.a_2) commaAction;
            boolean commaAlternateChanged = ComposeHelpers.endGroupStartChanged(-1766300097, composer, onKey, false);
            Object commaAlternateAction = composer.O();
            if (commaAlternateChanged || commaAlternateAction == empty) {
                commaAlternateAction = new SymbolKeyAction(14, onKey);
                composer.i0(commaAlternateAction);
            }
            C3.a_2 onCommaAlternate = (C3.a_2) commaAlternateAction;
            composer.q(false);
            // The comma key shows "," with "." as its alternate, each with its own callback. It
            // also receives the gesture spec's swipe-up threshold.
            KeySymbols.LetterKey(",", ".", onComma, onCommaAlternate, "numericComma", this.$editMode.letterSwipeUpThreshold, androidx.compose.foundation.layout.c_2.e(bottomFillWidth, keyHeight), iconSize, null, false, false, true, 0L, null, null, 0.0F, 0.0F, composer, 24630, 48, 128768);
            d0.q_2 actionModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(bottomFillWidth, keyHeight), "numericAction");
            // The action key's ButtonVariant is derived from $action on every pass, with no
            // caching.
            ButtonVariant actionColors = u0.c_2.w(this.$action);
            ComponentsKt.IconTapTarget(this.$actionIcon, this.$actionLabel, this.$onAction, actionModifier, this.$onActionClick, null, null, 0.0F, 0.0F, iconSize, actionColors, null, 0.0F, 0.0F, composer, 0, 0, 14816);
            // These calls close the right column and the grid row. After the bottom gap, the last
            // call closes the root column.
            composer.q(true);
            composer.q(true);
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, config.bottomOuterGap));
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
