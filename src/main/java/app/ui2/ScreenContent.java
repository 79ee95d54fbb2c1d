/*
 * Composable body that lays out a Scaffold from a stored title, content and bar settings. Its
 * three slot lambdas are created through StateUtils.getOrCreateState with fixed keys, and the top
 * bar colors come from SurfaceDefaults.topBarColors.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.keyboard.ui.KeyRowContent;
import app.keyboard.ui.SettingsContent;
import app.state2.StateUtils;
import app.ui.Scaffolds;
import app.ui.SurfaceDefaults;
import kotlin.Unit;

public final class ScreenContent implements Action2 {
    public final String title;
    public final boolean showFooter;
    public final ActionCallback content;
    public final boolean flag;
    public final ActionCallback bottomBar;
    public final boolean enabled;

    public ScreenContent(String str, boolean z, ActionCallback normalizeUrl, boolean z2, ActionCallback actionCallback, boolean z3) {
        this.title = str;
        this.showFooter = z;
        this.content = normalizeUrl;
        this.flag = z2;
        this.bottomBar = actionCallback;
        this.enabled = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the whole group when the low two bits of the changed value equal 2 and the
        // composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // flag, bottomBar and enabled become TopBarContent's visible, onBack and
            // showNavigation, so bottomBar serves as the top bar's back action.
            Scaffolds.Scaffold(StateUtils.getOrCreateState(578929146, new KeyRowContent(this.title, 9), composer), null, StateUtils.getOrCreateState(917432316, new SettingsContent(2, this.content, this.showFooter), composer), StateUtils.getOrCreateState(-6869339, new TopBarContent(this.flag, this.bottomBar, this.enabled), composer), 0.0f, null, SurfaceDefaults.topBarColors(VoiceBridgeKt.getOnContainerColor(), composer), composer, 3462, 178);
        }
        return Unit.INSTANCE;
    }
}
