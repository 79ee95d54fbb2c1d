// Stands in for Compose's InputMethodManager helper for API 34 under an invented name: asks the input
// method to restart its input on the view.
package ime.input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputCompat {
    public static final InputCompat INSTANCE = new InputCompat();

    private InputCompat() {
    }

    public void requestImeRefresh(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.invalidateInput(view);
    }
}
