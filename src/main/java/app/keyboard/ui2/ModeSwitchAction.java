/*
 * Turns a finished swipe into a callback: an offset at or below minus the threshold picks
 * CharacterSet.Symbol, and any other offset picks Letter.
 */
package app.keyboard.ui2;

import app.collect.DragState;
import app.common.CancelException;
import app.ui.actions.ActionCallback;
import kotlin.Unit;

public final class ModeSwitchAction implements ActionCallback {

    public final DragState state;
    public final float threshold;
    public final ActionCallback onSymbol;
    public final ActionCallback onLetter;

    public ModeSwitchAction(DragState state, float threshold, ActionCallback onSymbol, ActionCallback onLetter) {
        this.state = state;
        this.threshold = threshold;
        this.onSymbol = onSymbol;
        this.onLetter = onLetter;
    }

    @Override
    public final Object invoke() {
        CharacterSet resolveCharSetAfterSwipeSwitch;
        float f = this.state.offset;
        Object characterSet = KeySymbols.letterToSymbol;
        // With a threshold of 40, offsets of -40 and -55 choose Symbol, while -39.9 or any
        // positive offset chooses Letter.
        if (f <= -this.threshold) {
            resolveCharSetAfterSwipeSwitch = CharacterSet.Symbol;
        } else {
            resolveCharSetAfterSwipeSwitch = CharacterSet.Letter;
        }
        // The switch goes by ordinal: 0 runs onSymbol, 1 runs onLetter, and any other ordinal
        // throws CancelException.
        int i = resolveCharSetAfterSwipeSwitch.ordinal();
        if (i == 0) {
            this.onSymbol.invoke();
        } else if (i != 1) {
            throw new CancelException(0);
        } else {
            this.onLetter.invoke();
        }
        return Unit.INSTANCE;
    }
}
