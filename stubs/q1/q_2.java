// Stands in for androidx.core.view.SoftwareKeyboardControllerCompat's API 30 implementation under its
// minified name (f = the view whose window's insets controller shows and hides the keyboard).
package q1;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class q_2 {
    public final int kind;
    public View f;

    public q_2(int kind, View view) {
        this.kind = kind;
        this.f = view;
    }

    public void show() {
        WindowInsetsController controller = f == null ? null : f.getWindowInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
    }

    public void hide() {
        WindowInsetsController controller = f == null ? null : f.getWindowInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        }
    }
}
