package app.keyboard.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click action that accessibility gets for a revealed voice action button (StateReducerFunction
 * kind 1): while the button is selectable, its current select handler gets the button's command.
 */
public final class SpeakWordAction implements Function0 {
    public final String word;
    public final R.Z_2 selectable;
    public final R.Z_2 onSelect;

    public SpeakWordAction(String word, R.Z_2 selectable, R.Z_2 onSelect) {
        this.word = word;
        this.selectable = selectable;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        if (!(Boolean) selectable.getValue()) {
            return Boolean.FALSE;
        }
        ((Function1) onSelect.getValue()).invoke(word);
        return Boolean.TRUE;
    }
}
