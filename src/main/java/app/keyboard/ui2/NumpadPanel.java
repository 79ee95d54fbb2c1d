/*
 * Wraps the numeric keypad content in an outer container each time k runs with a composer and an
 * int flag. It reads the key border colour, extends $modifier to full width, sizes it from
 * config.panelHeight and tags it numericPanel. It then passes that modifier, the colour and the
 * content to O.W2_2.a. The content is a NumpadContent built from every stored value except
 * $modifier, in the same order as that class's constructor, and wrapped by Z.f_2.b with key
 * -1632137268.
 */
package app.keyboard.ui2;

import app.actions.Action;

import androidx.compose.foundation.layout.FillElement;

import kotlin.jvm.functions.Function1;

public final class NumpadPanel implements C3.d_2 {
    /**
     * Only this field stays in the panel. The other twenty are forwarded unchanged to
     * NumpadContent.
     */
    public final d0.q_2 $modifier;
    public final QuickPanelLayoutSpec $config;
    public final C3.e_2 $symbolBarLeading;
    public final boolean $autoClose;
    public final Function1 $onKey;
    public final C3.a_2 $onDismiss;
    public final Function1 $onSymbol;
    public final C3.a_2 $onCancel;
    public final C3.a_2 $onConfirm;
    public final C3.a_2 $onNext;
    public final R.Z_2 $pressState;
    public final float $keyHeight;
    public final float $iconSize;
    public final C3.a_2 $onBack;
    public final C3.a_2 $onBackspace;
    public final KeyboardGestureSpec $editMode;
    public final Action $action;
    public final q0.f_2 $actionIcon;
    public final String $actionLabel;
    public final C3.a_2 $onAction;
    public final C3.a_2 $onActionClick;

    public NumpadPanel(d0.q_2 modifier, QuickPanelLayoutSpec config, C3.e_2 symbolBarLeading, boolean autoClose, Function1 onKey, C3.a_2 onDismiss, Function1 onSymbol, C3.a_2 onCancel, C3.a_2 onConfirm, C3.a_2 onNext, R.Z_2 pressState, float keyHeight, float iconSize, C3.a_2 onBack, C3.a_2 onBackspace, KeyboardGestureSpec editMode, Action action, q0.f_2 actionIcon, String actionLabel, C3.a_2 onAction, C3.a_2 onActionClick) {
        this.$modifier = modifier;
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
        // The skip rule matches NumpadContent: a flag whose low two bits are 2, with composer.E()
        // true, only calls composer.S(). For example, 2 skips and 3 builds.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            // Read on each pass and given as the third argument to O.W2_2.a.
            long jBorderColor = KeyColors.keyBorderColor(composer);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            d0.q_2 modifierFilled = this.$modifier.h(fillMaxWidth);
            // The caller's modifier comes first, then fillMaxWidth, then c_2.e with panelHeight,
            // and finally the numericPanel tag.
            d0.q_2 modifierA = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.e(modifierFilled, this.$config.panelHeight), "numericPanel");
            O.W2_2.a(modifierA, null, jBorderColor, 0L, 0.0F, 0.0F, null, Z.f_2.b(-1632137268, new NumpadContent(this.$config, this.$symbolBarLeading, this.$autoClose, this.$onKey, this.$onDismiss, this.$onSymbol, this.$onCancel, this.$onConfirm, this.$onNext, this.$pressState, this.$keyHeight, this.$iconSize, this.$onBack, this.$onBackspace, this.$editMode, this.$action, this.$actionIcon, this.$actionLabel, this.$onAction, this.$onActionClick), composer), composer, 12582912, 122);
        }
        return kotlin.Unit.INSTANCE;
    }
}
