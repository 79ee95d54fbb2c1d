// Stands in for androidx.activity's addCallback(owner) { ... } callback under its minified name: back
// presses go to the given function, with this callback as its argument.
package F1;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class F_2 extends OnBackPressedCallback {
    private final Function1<OnBackPressedCallback, ?> onBackPressed;

    @SuppressWarnings("unchecked")
    public F_2(Function1<?, ?> onBackPressed, boolean enabled) {
        super(enabled);
        this.onBackPressed = (Function1<OnBackPressedCallback, ?>) onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
