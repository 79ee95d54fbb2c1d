package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

/**
 * VoiceBarUi.showHintPopup's restart: it draws the popup again with the arguments it was given.
 * Kind 0 is registered on the early return (no room for the popup), kind 1 after a full run; both
 * redraw the same way.
 */
public final class HintPopupRestart implements C3.d_2 {
    public final String text;
    public final String displayText;
    public final C3.a_2 onClick;
    public final Function1 textAction;
    public final Integer widthPx;
    public final float offset;
    public final int changed;
    public final int kind;

    public HintPopupRestart(String text, String displayText, C3.a_2 onClick, Function1 textAction, Integer widthPx,
            float offset, int changed, int kind) {
        this.text = text;
        this.displayText = displayText;
        this.onClick = onClick;
        this.textAction = textAction;
        this.widthPx = widthPx;
        this.offset = offset;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        VoiceBarUi.showHintPopup(this.text, this.displayText, this.onClick, this.textAction, this.widthPx, this.offset,
                (R.p_2) composer, R.d_2.e0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
