/*
 * Emits the numeric keypad into the composer passed to k: a full-size column holding a top spacer,
 * the voice toolbar, a padded keypad row and a bottom spacer. The keypad row holds a digit column
 * given factor 3.0 through z.k0_2.a and an action column given 1.0. The digit column stacks three
 * digit rows and a back/0/dot row, while the action column stacks backspace over one tall action
 * key. Each key callback is wrapped in an object kept in the composer and reused until its
 * captured inputs change, and the spec supplies the gaps and paddings.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.actions.Action;
import app.asr.DefaultValueProvider;
import app.keyboard.ui.StringCallbackAction;
import app.keyboard.ui.SymbolKeyAction;
import app.ui2.AppSupport;
import app.ui2.ComposeUtils;
import hashing.HashHelper;
import app.voiceinput.VoiceInputUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Numeric keypad content: toolbar on top, digit grid with a back/0/dot row and an action column. */
public final class NumericKeypadContent implements C3.d_2 {
    public final C3.a_2 $backspaceIcon;
    /**
     * Slot height for each digit row, the bottom row and backspace; the action key height is also
     * derived from it and rowGap.
     */
    public final float $rowHeight;
    public final C3.a_2 $onActionClick;
    public final C3.a_2 $onActionPress;
    public final C3.a_2 $onBackClick;
    public final C3.a_2 $onCancel;
    public final C3.a_2 $onEnter;
    /**
     * Only the toolbar uses $onKey, through a remembered SymbolKeyAction(16); the digit, zero and
     * dot keys all use $onKeyClick instead.
     */
    public final Function1 $onKey;
    public final Function1 $onKeyClick;
    public final C3.a_2 $onMic;
    public final C3.a_2 $onText;
    /**
     * Height given to each key while its row is rowHeight tall; the difference rowHeight -
     * keyHeight also trims the action key.
     */
    public final float $keyHeight;
    public final Action $imeAction;
    public final q0.f_2 $actionIcon;
    public final String $actionLabel;
    public final QuickPanelLayoutSpec $spec;

    public NumericKeypadContent(QuickPanelLayoutSpec spec, C3.a_2 onText, Function1 onKey, C3.a_2 onEnter,
            C3.a_2 onCancel, C3.a_2 onMic, float rowHeight, Function1 onKeyClick, float keyHeight,
            C3.a_2 onBackClick, C3.a_2 backspaceIcon, Action imeAction, q0.f_2 actionIcon, String actionLabel,
            C3.a_2 onActionClick, C3.a_2 onActionPress) {
        this.$spec = spec;
        this.$onText = onText;
        this.$onKey = onKey;
        this.$onEnter = onEnter;
        this.$onCancel = onCancel;
        this.$onMic = onMic;
        this.$rowHeight = rowHeight;
        this.$onKeyClick = onKeyClick;
        this.$keyHeight = keyHeight;
        this.$onBackClick = onBackClick;
        this.$backspaceIcon = backspaceIcon;
        this.$imeAction = imeAction;
        this.$actionIcon = actionIcon;
        this.$actionLabel = actionLabel;
        this.$onActionClick = onActionClick;
        this.$onActionPress = onActionPress;
    }

    @Override
    public final Object k(Object composerObj, Object changedObj) {
        R.p_2 composer = (R.p_2) composerObj;
        // The body runs unless changed & 3 equals 2 and composer.E() is true, in which case
        // composer.S() runs instead. For example, changed 2 or 6 may skip, while 0, 1 or 3 always
        // build.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.E()) {
            d0.n_2 modifier = d0.n_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            z.g_2 columnArrangement = z.n_2.c;
            d0.g_2 horizontalAlignment = d0.b_2.p;
            z.x_2 columnPolicy = z.v_2.a(columnArrangement, horizontalAlignment, composer, 0);
            // Each layout node below is opened the same way: read composer.P and the locals,
            // materialize the modifier, and call c0(). Then call m with the node constructor when
            // composer.O is true, or l0() otherwise, and set policy, locals, hash and modifier in
            // that order.
            int columnHash = composer.P;
            R.j0_2 columnLocals = composer.n();
            d0.q_2 columnModifier = d0.a_2.d(composer, fillMaxSize);
            C0.i_2 nodeConstructor = C0.j.b;
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composer, columnPolicy);
            C0.h_2 setLocals = C0.j.e;
            R.d_2.a0(setLocals, composer, columnLocals);
            C0.h_2 setHash = C0.j.g;
            // The hash is written only when composer.O is true or the value read back from the
            // composer differs from columnHash; a matching stored hash skips the write.
            if (composer.O || !D3.l_2.a(composer.O(), columnHash)) {
                HashHelper.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composer, columnModifier);
            QuickPanelLayoutSpec spec = this.$spec;
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spec.topOuterGap));
            // In this method each Y(key) group is closed by a q(false), and each node opened by
            // c0() is closed by a q(true), in nested order; a new group or node needs its close at
            // the matching depth.
            composer.Y(-323701284);
            Function1 onKey = this.$onKey;
            boolean onKeyChanged = composer.g(onKey);
            Object onKeyRemembered = composer.O();
            R.T_2 empty = R.l_2.a;
            // The wrapper is rebuilt only when composer.g reports onKey as changed or nothing has
            // been stored yet, and the new object is then stored with i0; otherwise the stored one
            // is reused.
            if (onKeyChanged || onKeyRemembered == empty) {
                onKeyRemembered = new SymbolKeyAction(16, onKey);
                composer.i0(onKeyRemembered);
            }
            C3.a_2 onKeyAction = (C3.a_2) onKeyRemembered;
            composer.q(false);
            // The toolbar sits between the top spacer and the keypad row and receives the same
            // spec as the keypad.
            VoiceBarUi.showVoiceToolbar(this.$onText, onKeyAction, this.$onEnter, this.$onCancel, this.$onMic, spec,
                    null, null, null, null, null, null, 0.0F, composer, 0, 0, 8128);
            // Side, top and bottom padding come from spec (its numeric keypad's side padding).
            d0.q_2 keypadModifier = z.y_2.b(modifier).h(androidx.compose.foundation.layout.c_2.a);
            float horizontalPadding = spec.numericKeypadHorizontalPadding;
            d0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(keypadModifier, horizontalPadding,
                    spec.keypadTopPadding, horizontalPadding, spec.keypadBottomPadding);
            float keySpacing = spec.keyHorizontalGap;
            z.k_2 rowArrangement = z.n_2.h(keySpacing);
            d0.h_2 verticalAlignment = d0.b_2.m;
            z.j0_2 keypadPolicy = z.i0_2.b(rowArrangement, verticalAlignment, composer, 0);
            int keypadHash = composer.P;
            R.j0_2 keypadLocals = composer.n();
            d0.q_2 keypadMaterialized = d0.a_2.d(composer, paddedModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, keypadPolicy);
            R.d_2.a0(setLocals, composer, keypadLocals);
            if (composer.O || !D3.l_2.a(composer.O(), keypadHash)) {
                HashHelper.setCompositeKeyHash(keypadHash, composer, keypadHash, setHash);
            }
            R.d_2.a0(setModifier, composer, keypadMaterialized);
            // The digit column gets factor 3.0 and the action column 1.0 through the same z.k0_2.a
            // call; the 3:1 pair sets three digit keys, each given 1.0, beside one action-column
            // key.
            d0.q_2 digitsModifier = z.k0_2.a(3.0F).h(androidx.compose.foundation.layout.c_2.b);
            float rowSpacing = spec.rowGap;
            z.x_2 digitsPolicy = z.v_2.a(z.n_2.h(rowSpacing), horizontalAlignment, composer, 0);
            int digitsHash = composer.P;
            R.j0_2 digitsLocals = composer.n();
            d0.q_2 digitsMaterialized = d0.a_2.d(composer, digitsModifier);
            composer.c0();
            if (composer.O) {
                composer.m(nodeConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(setMeasurePolicy, composer, digitsPolicy);
            R.d_2.a0(setLocals, composer, digitsLocals);
            if (composer.O || !D3.l_2.a(composer.O(), digitsHash)) {
                HashHelper.setCompositeKeyHash(digitsHash, composer, digitsHash, setHash);
            }
            R.d_2.a0(setModifier, composer, digitsMaterialized);
            float rowHeight = this.$rowHeight;
            Function1 onKeyClick = this.$onKeyClick;
            float keyHeight = this.$keyHeight;
            // All three digit rows are emitted inside this one group, which is closed after the
            // last row.
            composer.Y(-1027362836);
            // Digit rows 1-9
            Iterator iterator = p3.o_2.j0(new List[]{p3.o_2.j0(new String[]{"1", "2", "3"}),
                    p3.o_2.j0(new String[]{"4", "5", "6"}), p3.o_2.j0(new String[]{"7", "8", "9"})}).iterator();
            // Three rows of three labels: "1 2 3", "4 5 6", "7 8 9". Each row gets rowHeight and
            // spaces its keys keySpacing apart, the same as the bottom row.
            while (iterator.hasNext()) {
                Iterable keys = (List) iterator.next();
                d0.q_2 rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                        rowHeight);
                z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(keySpacing), verticalAlignment, composer, 0);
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
                C0.h_2 rowSetHash = C0.j.g;
                if (composer.O || !D3.l_2.a(composer.O(), rowHash)) {
                    HashHelper.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash);
                }
                R.d_2.a0(C0.j.d, composer, rowMaterialized);
                composer.Y(734338453);
                for (String key : (Iterable<String>) keys) {
                    composer.Y(398674822);
                    // The per-key wrapper depends on both onKeyClick and this label, so it is
                    // rebuilt when either changes; the single | evaluates both g calls every time
                    // rather than stopping at the first true.
                    boolean keyChanged = composer.g(onKeyClick) | composer.g(key);
                    Object keyRemembered = composer.O();
                    if (keyChanged || keyRemembered == empty) {
                        keyRemembered = new StringCallbackAction(onKeyClick, key, 6);
                        composer.i0(keyRemembered);
                    }
                    C3.a_2 keyAction = (C3.a_2) keyRemembered;
                    composer.q(false);
                    // Each digit key's modifier gets a string built from its label, for example
                    // "pureNumericKey:7" for key 7; zero writes the same prefix by hand, while
                    // back, dot, backspace and action use fixed strings.
                    ComponentsKt.LabelButton(key, keyAction,
                            androidx.compose.ui.platform.a_2.a(z.k0_2.a(1.0F)
                                    .h(androidx.compose.foundation.layout.c_2.c), "pureNumericKey:" + key),
                            AppSupport.packIntBits(22), keyHeight, null, composer, 3072, 32);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            // Bottom row: back, 0 and dot
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            // Built like each digit row, with the same rowHeight, keySpacing and vertical
            // alignment, and its three keys take the same factor 1.0 as the digit keys.
            d0.q_2 bottomRowModifier = androidx.compose.foundation.layout.c_2.e(fillMaxWidth, rowHeight);
            z.j0_2 bottomRowPolicy = z.i0_2.b(z.n_2.h(keySpacing), verticalAlignment, composer, 0);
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
            C0.h_2 bottomSetLocals = C0.j.e;
            R.d_2.a0(bottomSetLocals, composer, bottomRowLocals);
            C0.h_2 bottomSetHash = C0.j.g;
            if (composer.O || !D3.l_2.a(composer.O(), bottomRowHash)) {
                HashHelper.setCompositeKeyHash(bottomRowHash, composer, bottomRowHash, bottomSetHash);
            }
            C0.h_2 bottomSetModifier = C0.j.d;
            R.d_2.a0(bottomSetModifier, composer, bottomRowMaterialized);
            d0.q_2 weight = z.k0_2.a(1.0F);
            FillElement keyFill = androidx.compose.foundation.layout.c_2.c;
            d0.q_2 backModifier = androidx.compose.ui.platform.a_2.a(weight.h(keyFill), "pureNumericBack");
            // Back calls $onBackClick directly instead of through a remembered wrapper, so no
            // change check applies to it.
            ComponentsKt.TextAction("返回", this.$onBackClick, backModifier, null, keyHeight, 0.0F, 0.0F, composer, 6,
                    104);
            composer.Y(1828183046);
            boolean zeroChanged = composer.g(onKeyClick);
            Object zeroRemembered = composer.O();
            // Zero and dot wrap onKeyClick in SymbolKeyAction variants 17 and 18 rather than the
            // StringCallbackAction used by 1 to 9; each is rebuilt only when onKeyClick changes.
            if (zeroChanged || zeroRemembered == empty) {
                zeroRemembered = new SymbolKeyAction(17, onKeyClick);
                composer.i0(zeroRemembered);
            }
            C3.a_2 zeroAction = (C3.a_2) zeroRemembered;
            composer.q(false);
            ComponentsKt.LabelButton("0", zeroAction,
                    androidx.compose.ui.platform.a_2.a(z.k0_2.a(1.0F).h(keyFill), "pureNumericKey:0"),
                    AppSupport.packIntBits(22), keyHeight, null, composer, 3078, 32);
            composer.Y(1828195846);
            boolean dotChanged = composer.g(onKeyClick);
            Object dotRemembered = composer.O();
            if (dotChanged || dotRemembered == empty) {
                dotRemembered = new SymbolKeyAction(18, onKeyClick);
                composer.i0(dotRemembered);
            }
            C3.a_2 dotAction = (C3.a_2) dotRemembered;
            composer.q(false);
            // The dot passes packIntBits(19), where the digit keys and zero pass packIntBits(22).
            ComponentsKt.LabelButton(".", dotAction,
                    androidx.compose.ui.platform.a_2.a(z.k0_2.a(1.0F).h(keyFill), "pureNumericDot"),
                    AppSupport.packIntBits(19), keyHeight, null, composer, 3078, 32);
            // These two closes end the bottom row and then the digit column, so the action column
            // below opens as the next child of the keypad row.
            composer.q(true);
            composer.q(true);
            // Action column: backspace and the action key spanning three rows
            d0.q_2 actionColumnModifier = z.k0_2.a(1.0F).h(androidx.compose.foundation.layout.c_2.b);
            z.x_2 actionColumnPolicy = z.v_2.a(z.n_2.h(rowSpacing), horizontalAlignment, composer, 0);
            int actionColumnHash = composer.P;
            R.j0_2 actionColumnLocals = composer.n();
            d0.q_2 actionColumnMaterialized = d0.a_2.d(composer, actionColumnModifier);
            composer.c0();
            if (composer.O) {
                composer.m(bottomConstructor);
            } else {
                composer.l0();
            }
            R.d_2.a0(bottomSetMeasurePolicy, composer, actionColumnPolicy);
            R.d_2.a0(bottomSetLocals, composer, actionColumnLocals);
            if (composer.O || !D3.l_2.a(composer.O(), actionColumnHash)) {
                HashHelper.setCompositeKeyHash(actionColumnHash, composer, actionColumnHash, bottomSetHash);
            }
            R.d_2.a0(bottomSetModifier, composer, actionColumnMaterialized);
            q0.f_2 backspaceIcon = VoiceInputUtils.getBackspaceIcon();
            d0.q_2 backspaceModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(fillMaxWidth, rowHeight), "pureNumericBackspace");
            float backspaceIconSize = 20;
            composer.Y(-1027273644);
            Object backspaceRemembered = composer.O();
            // No input is checked here, so the DefaultValueProvider(5) is created once, on the
            // first pass that finds nothing stored, and is reused on every later pass.
            if (backspaceRemembered == empty) {
                backspaceRemembered = new DefaultValueProvider(5);
                composer.i0(backspaceRemembered);
            }
            C3.a_2 backspaceAction = (C3.a_2) backspaceRemembered;
            composer.q(false);
            // The constructor's $backspaceIcon goes into the sixth argument, while the tap slot
            // gets the remembered DefaultValueProvider. keyHeight sits in the tenth argument, the
            // slot that the action key below fills with its derived height.
            ComponentsKt.IconTapTarget(backspaceIcon, "Backspace", backspaceAction, backspaceModifier, null,
                    this.$backspaceIcon, null, backspaceIconSize, 0.85F, keyHeight, null, null, 0.0F, 0.0F,
                    composer, 113246640, 0, 15440);
            // Keeps the action column the same height as the digit column. Both give each item
            // rowHeight and put rowSpacing between items. Digits total 4*rowHeight + 3*rowSpacing,
            // and backspace plus action total rowHeight + rowSpacing + actionHeight. With rowHeight
            // 48 and rowSpacing 8, actionHeight is 160 and both columns total 216.
            float actionHeight = 2 * rowSpacing + rowHeight * 3;
            d0.q_2 actionModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.c_2.e(fillMaxWidth, actionHeight), "pureNumericAction");
            // The variant is recomputed from $imeAction through u0.c_2.w on every pass.
            ButtonVariant actionVariant = u0.c_2.w(this.$imeAction);
            // The action key is trimmed by the same rowHeight - keyHeight margin that a single key
            // has: with rowHeight 48, keyHeight 40 and rowSpacing 8, actionHeight 160 becomes 160
            // - 8 = 152. It also receives $onActionPress in the fifth slot, where backspace passes
            // null.
            ComponentsKt.IconTapTarget(this.$actionIcon, this.$actionLabel, this.$onActionClick, actionModifier,
                    this.$onActionPress, null, null, 0.0F, 0.0F, actionHeight - (rowHeight - keyHeight),
                    actionVariant, null, 0.0F, 0.0F, composer, 0, 0, 14816);
            // Closes the action column, then the keypad row.
            composer.q(true);
            composer.q(true);
            // Mirrors the top spacer, using spec.bottomOuterGap.
            z.f_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spec.bottomOuterGap));
            // Closes the outer full-size column opened first.
            composer.q(true);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
