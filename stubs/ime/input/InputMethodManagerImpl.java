// Stands in for Compose's InputMethodManagerImpl (a text field's handle on the input method of its view) under the
// invented package the files give it: the view it serves (owner) and that view's InputMethodManager.
package ime.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerImpl {
    public final View owner;

    public InputMethodManagerImpl(View owner) {
        this.owner = owner;
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
