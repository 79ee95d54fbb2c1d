// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl26 under an invented name: light system bars through the decor view's system UI flags.
package app.view.insets;

import android.view.View;
import android.view.Window;

public final class AppSupportLegacy extends app.ui2.AppSupport {
    public final Window window;

    public AppSupportLegacy(Window window) {
        this.window = window;
    }

    @Override
    public void setVisibleState(boolean isVisible) {
        setFlag(isVisible, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        setFlag(isEnabled, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @SuppressWarnings("deprecation")
    private void setFlag(boolean on, int flag) {
        // The library also adjusts the window's translucent and bar-background flags; only this
        // flag changes here.
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
