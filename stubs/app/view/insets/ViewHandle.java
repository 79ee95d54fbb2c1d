// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat's Impl30 under an invented name (a merged holder: kind, and the view it controls).
package app.view.insets;

import android.view.View;

public final class ViewHandle {
    public final int kind;
    public View view;

    public ViewHandle(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
