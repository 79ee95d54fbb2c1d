/*
 * Stores the same callbacks, states and metrics as KeyboardPanel plus a caller modifier, and on
 * each non-skipped k call copies them into a new KeyboardPanel. That panel goes through Z.f_2.b
 * with the composer and becomes an argument of O.W2_2.a. The sized modifier and the color from
 * KeyColors.surfaceColor are passed alongside it. Only the final fields carry data between calls,
 * so the content object is rebuilt from them every time.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.actions.Action;

import kotlin.jvm.functions.Function1;

/**
 * Draws the keyboard background surface at full width and metrics.panelHeight, with KeyboardPanel as
 * its content.
 */
public final class KeyboardPanelBox implements C3.d_2 {
    public final C3.a_2 onDelete;
    public final R.Z_2 stateOne;
    public final C3.a_2 onPress;
    public final C3.a_2 onHold;
    public final R.Z_2 stateTwo;
    public final C3.a_2 onShift;
    public final Function1 onLanguage;
    /**
     * Caller modifier; k extends it with c_2.a and the panel height rather than using it alone.
     */
    public final d0.q_2 modifierState;
    public final QuickPanelLayoutSpec layoutState;
    public final C3.a_2 onEnter;
    public final Action localeInfo;
    /**
     * Forwarded unchanged to KeyboardPanel, where it keys the ActionTask of the bottom letter row.
     */
    public final long timestamp;
    public final Function1 onSymbol;
    public final KeyboardGestureSpec keyboardConfig;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onRelease;

    /**
     * Takes the KeyboardPanel constructor arguments in the same order, with the modifier
     * prepended.
     */
    public KeyboardPanelBox(
        d0.q_2 modifier,
        QuickPanelLayoutSpec keyboardMetrics,
        C3.a_2 actionCallback,
        Function1 function1,
        C3.a_2 actionCallback2,
        C3.a_2 actionCallback3,
        C3.a_2 actionCallback4,
        Function1 function12,
        KeyboardGestureSpec keyboardGestureSpec,
        long j,
        C3.a_2 actionCallback5,
        Action action,
        R.Z_2 mutableState,
        R.Z_2 mutableState2,
        C3.a_2 actionCallback6,
        C3.a_2 actionCallback7
    ) {
        this.modifierState = modifier;
        this.layoutState = keyboardMetrics;
        this.onPress = actionCallback;
        this.onLanguage = function1;
        this.onShift = actionCallback2;
        this.onDelete = actionCallback3;
        this.onEnter = actionCallback4;
        this.onSymbol = function12;
        this.keyboardConfig = keyboardGestureSpec;
        this.timestamp = j;
        this.onDismiss = actionCallback5;
        this.localeInfo = action;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.onHold = actionCallback6;
        this.onRelease = actionCallback7;
    }

    @Override
    public final Object k(Object composer, Object value) {
        R.p_2 composerImpl = (R.p_2) composer;
        // Same skip test as KeyboardPanel: when the low two bits of value equal 2 and E is true,
        // only S is called.
        if ((((Number) value).intValue() & 3) == 2 && composerImpl.E()) {
            composerImpl.S();
        } else {
            long jI = KeyColors.surfaceColor(composerImpl);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // The chain is modifierState, then c_2.a, the same element KeyboardPanel names
            // fillWidth, then c_2.e with panelHeight.
            d0.q_2 surfaceModifier = androidx.compose.foundation.layout.c_2.e(this.modifierState.h(fillElement), this.layoutState.panelHeight);

            Action localeInfoAction = this.localeInfo;
            C3.a_2 onHoldAction = this.onHold;
            C3.a_2 onReleaseAction = this.onRelease;
            QuickPanelLayoutSpec metrics = this.layoutState;
            C3.a_2 onPressAction = this.onPress;
            Function1 onLanguageFn = this.onLanguage;
            C3.a_2 onShiftAction = this.onShift;
            C3.a_2 onDeleteAction = this.onDelete;
            C3.a_2 onEnterAction = this.onEnter;
            Function1 onSymbolFn = this.onSymbol;
            KeyboardGestureSpec gestureSpec = this.keyboardConfig;
            long timestampValue = this.timestamp;
            C3.a_2 onDismissAction = this.onDismiss;
            R.Z_2 stateOneValue = this.stateOne;
            R.Z_2 stateTwoValue = this.stateTwo;
            // Arguments to the KeyboardPanel constructor follow its order, not this class's field
            // order: metrics first, stateOne and stateTwo just before the end, and onHold and
            // onRelease last.
            O.W2_2.a(
                surfaceModifier,
                null,
                jI,
                0L,
                0.0F,
                0.0F,
                null,
                Z.f_2.b(
                    34184765,
                    new KeyboardPanel(
                        metrics,
                        onPressAction,
                        onLanguageFn,
                        onShiftAction,
                        onDeleteAction,
                        onEnterAction,
                        onSymbolFn,
                        gestureSpec,
                        timestampValue,
                        onDismissAction,
                        localeInfoAction,
                        stateOneValue,
                        stateTwoValue,
                        onHoldAction,
                        onReleaseAction),
                    composerImpl),
                composerImpl,
                12582912,
                122);
        }
        return kotlin.Unit.INSTANCE;
    }
}
