// Stands in for Compose's key event helpers under an invented name: keyType is KeyEvent.type
// (0 unknown, 1 key up, 2 key down).
package app.input;

import android.view.KeyEvent;

public final class InputHelpers {
    private InputHelpers() {
    }

    /**
     * The app's own step merged under this name: after a held selection notification is settled
     * for an action of kind, the action goes on unless the settle invalidated the composition.
     */
    public static boolean applyPending(app.keyboard.ui.InputEventKind kind, app.keyboard.ui.BaselineRecovery recovery) {
        return recovery != app.keyboard.ui.BaselineRecovery.Invalidate;
    }

    public static int keyType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: return 2;
            case KeyEvent.ACTION_UP: return 1;
            default: return 0;
        }
    }
}
