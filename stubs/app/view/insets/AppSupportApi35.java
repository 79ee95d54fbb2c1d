// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 under an invented name: as Impl30 (the window's WindowInsetsController).
package app.view.insets;

import android.view.Window;

public final class AppSupportApi35 extends AppSupportApi30 {
    public AppSupportApi35(Window window) {
        super(window);
    }
}
