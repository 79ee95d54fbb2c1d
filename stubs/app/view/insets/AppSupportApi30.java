// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 under an invented name: light system bars through the window's WindowInsetsController.
package app.view.insets;

import android.view.Window;
import android.view.WindowInsetsController;

public class AppSupportApi30 extends app.ui2.AppSupport {
    public final Window window;

    public AppSupportApi30(Window window) {
        this.window = window;
    }

    @Override
    public void setVisibleState(boolean isVisible) {
        setAppearance(isVisible, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        setAppearance(isEnabled, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    private void setAppearance(boolean light, int flag) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            // The library's Impl30 also sets the matching decor-view light flag; only the
            // controller changes here.
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }
}
