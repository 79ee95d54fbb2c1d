package app.gesture;

import app.keyboard.ui2.KeyDragState;
import app.keyboard.ui2.LetterKeyTouchEvidence;

import kotlin.jvm.functions.Function1;

/**
 * A letter key's tap (KeySymbols.LetterKey's manual drag start, kind 5): with a touch consumer the
 * key's last touch goes to it (the consumer types the letter with that evidence; null when none was
 * taken), otherwise the plain tap runs. The press's touch is used once.
 */
public final class DragCallbacks implements C3.a_2 {
    public final KeyDragState state;
    public final Function1 consumer;
    public final functions.ActionCallback tap;
    public final int kind;

    public DragCallbacks(KeyDragState state, Function1 consumer, functions.ActionCallback tap, int kind) {
        this.state = state;
        this.consumer = consumer;
        this.tap = tap;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        LetterKeyTouchEvidence touch = this.state.touch;
        this.state.touch = null;
        if (this.consumer != null) {
            this.consumer.invoke(touch);
        } else {
            this.tap.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
