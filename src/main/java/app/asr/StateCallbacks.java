package app.asr;

import app.keyboard.ui2.KeyDragState;

/**
 * A letter key's swipe up (KeySymbols.LetterKey's manual drag end, kind 9): the press's touch is
 * dropped (it types no letter) and the swipe's action (the key's symbol) runs.
 */
public final class StateCallbacks implements C3.a_2 {
    public final KeyDragState state;
    public final int kind;
    public final functions.ActionCallback action;

    public StateCallbacks(KeyDragState state, int kind, functions.ActionCallback action) {
        this.state = state;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object b() {
        this.state.touch = null;
        return this.action.invoke();
    }
}
