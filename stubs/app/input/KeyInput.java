// Stands in for androidx.compose.ui.input.key.KeyEvent (its boxed value, the Android key event) under an invented name.
package app.input;

import android.view.KeyEvent;

public final class KeyInput {
    public final KeyEvent nativeEvent;

    public KeyInput(KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
