package app.keyboard.layout;

import android.view.View;

/** A layout's keys by index, as ActionHandler kind 11 reads them: whether the index holds a key, and the key's view. */
public interface KeyLayout {
    boolean hasKey(int index);

    View keyAt(int index);
}
