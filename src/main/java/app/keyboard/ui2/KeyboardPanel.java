/*
 * Emits the letter keyboard panel into the composer passed to k. An outer node holds the voice
 * toolbar between two z.f_2.b calls given topOuterGap and bottomOuterGap, plus a padded inner node
 * with three letter rows and a row of six bottom keys. Callback objects created here are stored in
 * composer slots. They are rebuilt only when g or f reports a change in their input, or when the
 * slot still holds the R.l_2.a marker. stateOne is read as the LockState for each letter row, and
 * both states feed the row callbacks.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.actions.Action;
import app.asr.ActionTask;
import app.asr.AsrSegmentState;
import app.keyboard.ui.SymbolKeyAction;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public final class KeyboardPanel implements C3.d_2 {
    public final C3.a_2 onDelete;
    /**
     * Must hold a LockState, since each letter row casts its value; it is also handed with
     * stateTwo to the AsrSegmentState and ActionTask callbacks.
     */
    public final R.Z_2 stateOne;
    public final C3.a_2 onKeyPress;
    public final C3.a_2 onHold;
    public final R.Z_2 stateTwo;
    public final C3.a_2 onShift;
    /**
     * Payload of the three SymbolKeyAction callbacks of kinds 3, 4 and 5, used by the toolbar and
     * the two switch keys.
     */
    public final Function1 onLanguageChange;
    public final QuickPanelLayoutSpec layoutState;
    public final C3.a_2 onEnter;
    /**
     * Source of the icon, label and ButtonVariant of the last bottom key, through u0.c_2.T and
     * u0.c_2.w.
     */
    public final Action localeInfo;
    /**
     * Key of the remembered ActionTask for the bottom letter row; a new value rebuilds that task.
     */
    public final long timestamp;
    public final KeyboardGestureSpec keyboardConfig;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onRelease;
    /**
     * Shared by all three letter rows and by the comma, space and period keys, each through its
     * own remembered wrapper.
     */
    public final Function1 onSymbolChange;

    /**
     * Parameter order differs from field order: metrics comes first, then the toolbar callbacks,
     * with the hold and release callbacks last. KeyboardPanelBox passes its arguments in exactly
     * this order.
     */
    public KeyboardPanel(
        QuickPanelLayoutSpec keyboardMetrics,
        C3.a_2 actionCallback,
        Function1 function1,
        C3.a_2 actionCallback2,
        C3.a_2 actionCallback3,
        C3.a_2 actionCallback4,
        Function1 function12,
        KeyboardGestureSpec keyboardGestureSpec,
        long j,
        C3.a_2 actionCallback6,
        Action action,
        R.Z_2 mutableState,
        R.Z_2 mutableState2,
        C3.a_2 actionCallback7,
        C3.a_2 actionCallback8
    ) {
        this.layoutState = keyboardMetrics;
        this.onKeyPress = actionCallback;
        this.onLanguageChange = function1;
        this.onShift = actionCallback2;
        this.onDelete = actionCallback3;
        this.onEnter = actionCallback4;
        this.onSymbolChange = function12;
        this.keyboardConfig = keyboardGestureSpec;
        this.timestamp = j;
        this.onDismiss = actionCallback6;
        this.localeInfo = action;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.onHold = actionCallback7;
        this.onRelease = actionCallback8;
    }

    @Override
    public final Object k(Object composer, Object value) {
        R.p_2 composerImpl = (R.p_2) composer;
        // When the low two bits of value equal 2 and E returns true, only S is called and nothing
        // below is emitted; otherwise the whole panel is emitted. For example, value 6 has low
        // bits 2 while value 7 has 3.
        if ((((Number) value).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.S();
        } else {
            d0.n_2 modifier = d0.n_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            z.g_2 verticalArrangement = z.n_2.c;
            d0.g_2 horizontalAlignment = d0.b_2.p;
            z.x_2 measurePolicy = z.v_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int i = composerImpl.P;
            R.j0_2 localMap = composerImpl.n();
            d0.q_2 materialized = d0.a_2.d(composerImpl, fillElement);
            C0.k_2.a.getClass();
            C0.i_2 factory = C0.j.b;
            // Opens the outer node: m receives the factory when O is true and l0 is called
            // otherwise, then measure policy, local map, compound hash and modifier are applied in
            // that order.
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.l0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            R.d_2.a0(setMeasurePolicy, composerImpl, measurePolicy);
            C0.h_2 setLocalMap = C0.j.e;
            R.d_2.a0(setLocalMap, composerImpl, localMap);
            C0.h_2 setCompoundHash = C0.j.g;
            // s runs only when O is true or the slot read by O() differs from i, the value of P
            // taken above.
            if (composerImpl.O || !D3.l_2.a(composerImpl.O(), i)) {
                c1.a_2.s(i, composerImpl, i, setCompoundHash);
            }
            C0.h_2 setModifier = C0.j.d;
            R.d_2.a0(setModifier, composerImpl, materialized);
            QuickPanelLayoutSpec metrics = this.layoutState;
            // The first z.f_2.b call, given topOuterGap, comes before the toolbar.
            z.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, metrics.topOuterGap));

            // Y and q(false) bracket this remember block; the same pattern repeats, with its own
            // key, for every callback below.
            composerImpl.Y(-2005862924);
            Function1 payload = this.onLanguageChange;
            boolean changed = composerImpl.g(payload);
            Object o = composerImpl.O();
            R.T_2 empty = R.l_2.a;
            // Rebuilt when g reports payload changed or the slot holds the empty marker; otherwise
            // the stored SymbolKeyAction is reused.
            if (changed || o == empty) {
                o = new SymbolKeyAction(3, payload);
                composerImpl.i0(o);
            }
            C3.a_2 actionCallback = (C3.a_2) o;
            composerImpl.q(false);
            // onKeyPress, the remembered kind-3 action, onShift, onDelete and onEnter go in that
            // order before metrics, and the six object arguments after metrics are null.
            VoiceBarUi.showVoiceToolbar(
                this.onKeyPress,
                actionCallback,
                this.onShift,
                this.onDelete,
                this.onEnter,
                metrics,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0F,
                composerImpl,
                0, 0,
                8128);
            d0.q_2 baseModifier = z.y_2.b(modifier);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 h = baseModifier.h(fillWidth);
            float paddingBottom = metrics.keypadBottomPadding;
            float paddingHorizontal = metrics.compactKeypadHorizontalPadding;
            // compactKeypadHorizontalPadding fills both the second and fourth places, with
            // keypadTopPadding between them and keypadBottomPadding last.
            d0.q_2 padded = androidx.compose.foundation.layout.a_2.l(h, paddingHorizontal, metrics.keypadTopPadding, paddingHorizontal, paddingBottom);
            // The inner node takes metrics.rowGap through z.n_2.h and reuses the outer node's
            // horizontalAlignment.
            z.x_2 measurePolicy2 = z.v_2.a(z.n_2.h(metrics.rowGap), horizontalAlignment, composerImpl, 0);
            int i2 = composerImpl.P;
            R.j0_2 localMap2 = composerImpl.n();
            d0.q_2 materialized2 = d0.a_2.d(composerImpl, padded);

            // Opens the inner node the same way as the outer one, with measurePolicy2 and the
            // padded modifier.
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.l0();
            }

            R.d_2.a0(setMeasurePolicy, composerImpl, measurePolicy2);
            R.d_2.a0(setLocalMap, composerImpl, localMap2);
            if (composerImpl.O || !D3.l_2.a(composerImpl.O(), i2)) {
                c1.a_2.s(i2, composerImpl, i2, setCompoundHash);
            }
            R.d_2.a0(setModifier, composerImpl, materialized2);

            composerImpl.Y(-116571711);
            Function1 symbolChange = this.onSymbolChange;
            boolean changed2 = composerImpl.g(symbolChange);
            Object o3 = composerImpl.O();
            R.Z_2 stateOne = this.stateOne;
            R.Z_2 stateTwo = this.stateTwo;
            // One AsrSegmentState built from symbolChange and both states serves all three letter
            // rows. It is rebuilt only when g reports symbolChange changed, not when either state
            // object changes.
            if (changed2 || o3 == empty) {
                o3 = new AsrSegmentState(symbolChange, stateOne, stateTwo, 7);
                composerImpl.i0(o3);
            }
            Function1 symbolCallback = (Function1) o3;
            composerImpl.q(false);

            List topRow = KeyboardLayout.topRowKeys;
            // stateOne is read anew before each row, so each LetterRow call gets the value current
            // at that point.
            LockState state = (LockState) stateOne.getValue();
            KeyboardGestureSpec config = this.keyboardConfig;
            // The top row passes 0.0F where the middle row passes metrics.lettersMiddleRowPadding,
            // and it ends with 4 instead of 0.
            KeyboardLayout.LetterRow(topRow, state, 0.0F, metrics, config, symbolCallback, symbolChange, composerImpl, 0, 4);

            KeyboardLayout.LetterRow(KeyboardLayout.middleRowKeys, (LockState) stateOne.getValue(), metrics.lettersMiddleRowPadding, metrics, config, symbolCallback, symbolChange, composerImpl, 0, 0);

            List bottomRow = KeyboardLayout.bottomRowKeys;
            LockState state3 = (LockState) stateOne.getValue();
            composerImpl.Y(-116524747);
            long timeout = this.timestamp;
            // Keyed on timestamp through f; the ActionTask is not rebuilt when stateOne or
            // stateTwo change.
            boolean timestampChange = composerImpl.f(timeout);
            Object o5 = composerImpl.O();
            if (timestampChange || o5 == empty) {
                o5 = new ActionTask(timeout, stateOne, stateTwo);
                composerImpl.i0(o5);
            }
            C3.a_2 handler = (C3.a_2) o5;
            composerImpl.q(false);
            // The bottom row uses the LetterRow overload that takes the ActionTask handler and
            // onDismiss in place of the float.
            KeyboardLayout.LetterRow(bottomRow, state3, handler, this.onDismiss, metrics, config, symbolCallback, symbolChange, composerImpl, 0);

            Action info = this.localeInfo;
            // T returns an o3.i_2 whose d and e fields are cast to the icon and label of the last
            // key, so both casts must hold for every Action passed in.
            o3.i_2 action = u0.c_2.T(info);
            q0.f_2 icon = (q0.f_2) action.d;
            String label = (String) action.e;

            d0.q_2 modifier2 = androidx.compose.foundation.layout.c_2.e(fillWidth, metrics.keyRowHeight);
            // The bottom row node takes keyHorizontalGap through z.n_2.h together with d0.b_2.m,
            // and its modifier is fillWidth given keyRowHeight through c_2.e.
            z.j0_2 rowPolicy = z.i0_2.b(z.n_2.h(metrics.keyHorizontalGap), d0.b_2.m, composerImpl, 0);
            int i3 = composerImpl.P;
            R.j0_2 localMap3 = composerImpl.n();
            d0.q_2 materialized3 = d0.a_2.d(composerImpl, modifier2);

            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.m(factory);
            } else {
                composerImpl.l0();
            }

            R.d_2.a0(setMeasurePolicy, composerImpl, rowPolicy);
            R.d_2.a0(setLocalMap, composerImpl, localMap3);
            if (composerImpl.O || !D3.l_2.a(composerImpl.O(), i3)) {
                c1.a_2.s(i3, composerImpl, i3, setCompoundHash);
            }
            R.d_2.a0(setModifier, composerImpl, materialized3);

            // Kinds 4 and 5 of SymbolKeyAction both wrap onLanguageChange, like kind 3 for the
            // toolbar; kinds 6, 7 and 8 below wrap onSymbolChange.
            composerImpl.Y(-537952270);
            boolean numberSwitchChanged = composerImpl.g(payload);
            Object o7 = composerImpl.O();
            if (numberSwitchChanged || o7 == empty) {
                o7 = new SymbolKeyAction(4, payload);
                composerImpl.i0(o7);
            }
            C3.a_2 numberSwitch = (C3.a_2) o7;
            composerImpl.q(false);
            // The factors passed to z.k0_2.a across the six bottom keys are 1.5, 1.5, 1, 4, 1 and
            // 2, in key order.
            ComponentsKt.TextAction("123", numberSwitch, z.k0_2.a(1.5F).h(fillElement), null, metrics.keyVisualHeight, 0.0F, 0.0F, composerImpl, 6, 104);

            composerImpl.Y(-537941422);
            boolean symbolSwitchChanged = composerImpl.g(payload);
            Object o8 = composerImpl.O();
            if (symbolSwitchChanged || o8 == empty) {
                o8 = new SymbolKeyAction(5, payload);
                composerImpl.i0(o8);
            }
            C3.a_2 symbolSwitch = (C3.a_2) o8;
            composerImpl.q(false);
            // Same as the 123 key, but with the label given as a unicode escape and the action of
            // kind 5.
            ComponentsKt.TextAction("\u7b26", symbolSwitch, z.k0_2.a(1.5F).h(fillElement), null, metrics.keyVisualHeight, 0.0F, 0.0F, composerImpl, 6, 104);

            composerImpl.Y(-537930785);
            boolean commaChanged = composerImpl.g(symbolChange);
            Object o9 = composerImpl.O();
            if (commaChanged || o9 == empty) {
                o9 = new SymbolKeyAction(6, symbolChange);
                composerImpl.i0(o9);
            }
            C3.a_2 commaAction = (C3.a_2) o9;
            composerImpl.q(false);
            ComponentsKt.LabelButton(",", commaAction, z.k0_2.a(1.0F).h(fillElement), 0L, metrics.keyVisualHeight, null, composerImpl, 6, 40);

            composerImpl.Y(-537922081);
            boolean spaceChanged = composerImpl.g(symbolChange);
            Object o10 = composerImpl.O();
            if (spaceChanged || o10 == empty) {
                o10 = new SymbolKeyAction(7, symbolChange);
                composerImpl.i0(o10);
            }
            C3.a_2 spaceAction = (C3.a_2) o10;
            composerImpl.q(false);
            // The chip between comma and period gets no text argument; its callback is the kind-7
            // action.
            ComponentsKt.KeyChip(spaceAction, z.k0_2.a(4.0F).h(fillElement), null, null, metrics.keyVisualHeight, null, 0.0F, composerImpl, 0, 108);

            composerImpl.Y(-537912097);
            boolean periodChanged = composerImpl.g(symbolChange);
            Object o11 = composerImpl.O();
            if (periodChanged || o11 == empty) {
                o11 = new SymbolKeyAction(8, symbolChange);
                composerImpl.i0(o11);
            }
            C3.a_2 periodAction = (C3.a_2) o11;
            composerImpl.q(false);
            ComponentsKt.LabelButton(".", periodAction, z.k0_2.a(1.0F).h(fillElement), 0L, metrics.keyVisualHeight, null, composerImpl, 6, 40);

            d0.q_2 actionModifier = z.k0_2.a(2.0F).h(fillElement);
            ButtonVariant buttonSpec = u0.c_2.w(info);
            // onHold goes in the third place and onRelease in the fifth, and icon, label and
            // buttonSpec are all derived from localeInfo.
            ComponentsKt.IconTapTarget(
                icon, label, this.onHold, actionModifier, this.onRelease,
                null, null, 0.0F, 0.0F, metrics.keyVisualHeight, buttonSpec, null, 0.0F, 0.0F,
                composerImpl, 0, 0, 14816);

            // These two q(true) calls close the bottom row node and then the inner node, matching
            // their c0 openings in reverse order.
            composerImpl.q(true);
            composerImpl.q(true);
            z.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, metrics.bottomOuterGap));

            // Closes the outer node opened first, so each of the three c0 calls has one q(true).
            composerImpl.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
