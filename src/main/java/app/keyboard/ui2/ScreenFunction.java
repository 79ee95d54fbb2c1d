/*
 * Keeps every argument of one VoiceInputComposables.VoiceInputRouter call (a session snapshot, a
 * long, many callbacks and content blocks, several state holders, a layout spec and five flag
 * ints) and repeats the call whenever k runs with a composer. Nothing is computed from the stored
 * values except the flag ints, which pass through R.d_2.e0 before the call; every other field goes
 * to VoiceInputRouter unchanged and in constructor order. All fields are final, so each replay
 * uses the references captured at construction.
 */
package app.keyboard.ui2;

import app.actions.Action;
import app.asr.SessionSnapshot;
import app.quicknote2.ControllerStateHolder;

import vibration.StateHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Recomposition lambda that re-invokes VoiceInputContent.
public final class ScreenFunction implements C3.d_2 {
    /**
     * Fields are declared, assigned and passed in the same order as VoiceInputRouter's parameters.
     * A parameter added there needs a field, a constructor parameter and an argument in k at
     * matching positions, or values can shift between same-typed neighbours such as the C3.a_2
     * blocks without any compile error.
     */
    public final SessionSnapshot state;
    public final long duration;
    public final C3.a_2 header;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    public final Function1 onLongClick;
    public final Function1 onDismiss;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onKeyEvent;
    public final Function1 onSubmit;
    public final boolean isReadOnly;
    public final Function1 onTextChanged;
    public final Function1 onSelectionChange;
    public final C3.a_2 leadingIcon;
    public final C3.a_2 trailingIcon;
    public final C3.a_2 prefix;
    public final C3.a_2 suffix;
    public final Action colors;
    public final C3.a_2 placeholder;
    public final C3.a_2 supportingText;
    public final C3.a_2 label;
    public final C3.a_2 helperText;
    public final C3.a_2 errorText;
    public final C3.a_2 counter;
    public final C3.a_2 icon;
    public final C3.a_2 actionButton;
    public final C3.a_2 divider;
    public final ControllerStateHolder contentPadding;
    public final C3.a_2 footer;
    public final Function1 onClear;
    public final C3.a_2 background;
    public final Function1 onExpand;
    public final boolean isEnabled;
    public final boolean isFocused;
    public final StateHolder shape;
    public final C3.a_2 border;
    public final C3.a_2 elevation;
    public final C3.a_2 ripple;
    public final Function3 content;
    public final boolean isInteractive;
    public final C3.a_2 overlay;
    public final boolean isVisible;
    public final C3.e_2 interactionSource;
    public final KeyboardLayoutSpec tokens;
    /**
     * Despite their names, widthPx through radiusPx are not read as sizes here: k passes all five
     * through R.d_2.e0 and hands them to VoiceInputRouter as the trailing ints after the composer.
     */
    public final int widthPx;
    public final int heightPx;
    public final int paddingPx;
    public final int marginPx;
    public final int radiusPx;

    /**
     * Only stores its arguments; no check is made, so null references are kept as given and reach
     * VoiceInputRouter on replay.
     */
    public ScreenFunction(SessionSnapshot state, long duration, C3.a_2 header, Function1 onPrimaryClick, Function1 onSecondaryClick, Function1 onLongClick, Function1 onDismiss, Function1 onValueChange, Function1 onFocusChange, Function1 onKeyEvent, Function1 onSubmit, boolean isReadOnly, Function1 onTextChanged, Function1 onSelectionChange, C3.a_2 leadingIcon, C3.a_2 trailingIcon, C3.a_2 prefix, C3.a_2 suffix, Action colors, C3.a_2 placeholder, C3.a_2 supportingText, C3.a_2 label, C3.a_2 helperText, C3.a_2 errorText, C3.a_2 counter, C3.a_2 icon, C3.a_2 actionButton, C3.a_2 divider, ControllerStateHolder contentPadding, C3.a_2 footer, Function1 onClear, C3.a_2 background, Function1 onExpand, boolean isEnabled, boolean isFocused, StateHolder shape, C3.a_2 border, C3.a_2 elevation, C3.a_2 ripple, Function3 content, boolean isInteractive, C3.a_2 overlay, boolean isVisible, C3.e_2 interactionSource, KeyboardLayoutSpec tokens, int widthPx, int heightPx, int paddingPx, int marginPx, int radiusPx) {
        this.state = state;
        this.duration = duration;
        this.header = header;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onKeyEvent = onKeyEvent;
        this.onSubmit = onSubmit;
        this.isReadOnly = isReadOnly;
        this.onTextChanged = onTextChanged;
        this.onSelectionChange = onSelectionChange;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.colors = colors;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.label = label;
        this.helperText = helperText;
        this.errorText = errorText;
        this.counter = counter;
        this.icon = icon;
        this.actionButton = actionButton;
        this.divider = divider;
        this.contentPadding = contentPadding;
        this.footer = footer;
        this.onClear = onClear;
        this.background = background;
        this.onExpand = onExpand;
        this.isEnabled = isEnabled;
        this.isFocused = isFocused;
        this.shape = shape;
        this.border = border;
        this.elevation = elevation;
        this.ripple = ripple;
        this.content = content;
        this.isInteractive = isInteractive;
        this.overlay = overlay;
        this.isVisible = isVisible;
        this.interactionSource = interactionSource;
        this.tokens = tokens;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.paddingPx = paddingPx;
        this.marginPx = marginPx;
        this.radiusPx = radiusPx;
    }

    /**
     * The int that arrives with the composer is unboxed and discarded; the five flag ints come
     * only from the fields.
     */
    @Override public final Object k(Object obj, Object obj2) { R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Only widthPx gets bit 0 set before R.d_2.e0; heightPx, paddingPx, marginPx and radiusPx
        // go through R.d_2.e0 as stored. For example, widthPx 0 enters R.d_2.e0 as 1 while
        // heightPx 0 enters as 0.
        int updatedChangedFlags = R.d_2.e0(widthPx | 1);
        int updatedChangedFlags2 = R.d_2.e0(heightPx);
        int updatedChangedFlags3 = R.d_2.e0(paddingPx);
        int updatedChangedFlags4 = R.d_2.e0(marginPx);
        int updatedChangedFlags5 = R.d_2.e0(radiusPx);
        // These are local copies only; they read the same fields and change nothing about the
        // call.
        C3.e_2 interactionSource = this.interactionSource;
        KeyboardLayoutSpec tokens = this.tokens;
        // The composer sits between tokens and the five flag ints, matching VoiceInputRouter's
        // parameter list.
        VoiceInputComposables.VoiceInputRouter(state, duration, header, onPrimaryClick, onSecondaryClick, onLongClick, onDismiss, onValueChange, onFocusChange, onKeyEvent, onSubmit, isReadOnly, onTextChanged, onSelectionChange, leadingIcon, trailingIcon, prefix, suffix, colors, placeholder, supportingText, label, helperText, errorText, counter, icon, actionButton, divider, contentPadding, footer, onClear, background, onExpand, isEnabled, isFocused, shape, border, elevation, ripple, content, isInteractive, overlay, isVisible, interactionSource, tokens, composer, updatedChangedFlags, updatedChangedFlags2, updatedChangedFlags3, updatedChangedFlags4, updatedChangedFlags5);
        return kotlin.Unit.INSTANCE;
    }
}
