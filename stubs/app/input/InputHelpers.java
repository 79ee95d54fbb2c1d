// Stands in for Compose's key event helpers under an invented name: keyType is KeyEvent.type
// (0 unknown, 1 key up, 2 key down).
package app.input;

import android.view.KeyEvent;

public final class InputHelpers {
    private InputHelpers() {
    }

    public static int keyType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: return 2;
            case KeyEvent.ACTION_UP: return 1;
            default: return 0;
        }
    }
}
