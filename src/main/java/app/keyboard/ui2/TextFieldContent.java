/*
 * Replays one VoiceInputUtils.VoicePanel call from final fields, so changing what the panel
 * receives needs a new instance. The constructor follows VoicePanel's argument order up to
 * modifier. The three trailing ints are not forwarded as they are but through R.d_2.e0, with
 * maxLines ORed with 1 first.
 */
package app.keyboard.ui2;

import app.asr.SessionMode;
import app.asr.SessionPhase;
import app.voiceinput.VoiceInputUtils;

import kotlin.jvm.functions.Function1;

/**
 * Holds every argument of one VoiceInputUtils.VoicePanel call (the voice panel TranslateButtonsContent draws) so that k can repeat the call
 * later with the same values. k expects the composer first and an Integer second.
 */
public final class TextFieldContent implements C3.d_2 {
    public final String label;
    public final double value;
    public final boolean enabled;
    public final Function1 onInput;
    public final Function1 onSubmit;
    public final boolean readOnly;
    public final Function1 onClear;
    public final Function1 formatter;
    public final float spacing;
    public final Function1 validator;
    public final Function1 onDone;
    public final Function1 onNext;
    public final Function1 onPrevious;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final boolean singleLine;
    public final Function1 keyboardActions;
    public final Function1 onFocusChange;
    public final Function1 onCancel;
    public final Function1 onHelp;
    public final Function1 trailing;
    /**
     * delayMillis and timeoutMillis are passed as raw longs in this order, so swapping them in the
     * constructor call swaps them in VoicePanel.
     */
    public final long delayMillis;
    public final long timeoutMillis;
    public final SessionPhase model;
    public final VoiceKeyboardLayoutSpec modifier;
    public final SessionMode textStyle;
    /**
     * k sends R.d_2.e0(1 | maxLines) in the slot right after the composer rather than maxLines
     * itself, so 3 stays 3 and 4 becomes 5 before e0.
     */
    public final int maxLines;
    /**
     * minLines and imeAction each go through R.d_2.e0 with no OR and fill the last two VoicePanel
     * arguments.
     */
    public final int minLines;
    public final int imeAction;

    /**
     * model comes first in this parameter list but is assigned after timeoutMillis. textStyle
     * precedes modifier both here and in the VoicePanel call.
     */
    public TextFieldContent(SessionPhase model, String label, double value, boolean enabled,
            Function1 onInput, Function1 onSubmit, boolean readOnly, Function1 onClear, Function1 formatter,
            float spacing, Function1 validator, Function1 onDone, Function1 onNext, Function1 onPrevious,
            Function1 onSelect, Function1 onLongPress, boolean singleLine, Function1 keyboardActions, Function1 onFocusChange,
            Function1 onCancel, Function1 onHelp, Function1 trailing, long delayMillis, long timeoutMillis,
            SessionMode textStyle, VoiceKeyboardLayoutSpec modifier, int maxLines, int minLines, int imeAction) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.onInput = onInput;
        this.onSubmit = onSubmit;
        this.readOnly = readOnly;
        this.onClear = onClear;
        this.formatter = formatter;
        this.spacing = spacing;
        this.validator = validator;
        this.onDone = onDone;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.singleLine = singleLine;
        this.keyboardActions = keyboardActions;
        this.onFocusChange = onFocusChange;
        this.onCancel = onCancel;
        this.onHelp = onHelp;
        this.trailing = trailing;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.model = model;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeAction = imeAction;
    }

    /**
     * A null o1 throws NullPointerException from getClass and a non-Integer throws
     * ClassCastException. The Integer's value is never read.
     */
    @Override
    public final Object k(Object o, Object o1) {
        ((Integer) o1).getClass();
        int changed = R.d_2.e0(1 | this.maxLines);
        R.p_2 composer = (R.p_2) o;
        String label = this.label;
        boolean enabled = this.enabled;
        int imeAction = this.imeAction;
        int minLines = this.minLines;
        VoiceKeyboardLayoutSpec modifier = this.modifier;
        SessionMode textStyle = this.textStyle;
        // Only the composer comes from k's arguments. Every other VoicePanel argument comes from
        // the fields in constructor order, with composer and changed inserted before the two e0
        // results.
        VoiceInputUtils.VoicePanel(this.model, label, this.value, enabled, this.onInput, this.onSubmit, this.readOnly, this.onClear, this.formatter, this.spacing, this.validator, this.onDone, this.onNext, this.onPrevious, this.onSelect, this.onLongPress, this.singleLine, this.keyboardActions, this.onFocusChange, this.onCancel, this.onHelp, this.trailing, this.delayMillis, this.timeoutMillis, textStyle, modifier, composer, changed, R.d_2.e0(minLines), R.d_2.e0(imeAction));
        // The result is always kotlin.Unit.INSTANCE, whatever the call did.
        return kotlin.Unit.INSTANCE;
    }
}
