/*
 * Composable body for a top bar slot that draws a centered top app bar when visible is true and
 * draws nothing otherwise. onBack and showNavigation go to TopAppBars.CenterAlignedTopAppBar, and
 * showNavigation also sets up the SettingsButtonContent2 slot, which is cached through
 * StateUtils.getOrCreateState with a fixed key.
 */
package app.ui2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import app.state2.StateUtils;
import app.ui.TopAppBars;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TopBarContent implements Function3 {
    public final boolean visible;
    public final ActionCallback onBack;
    public final boolean showNavigation;

    public TopBarContent(boolean z, ActionCallback actionCallback, boolean z2) {
        this.visible = z;
        this.onBack = actionCallback;
        this.showNavigation = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope CenterAlignedTopAppBar = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
        // Skips when bit 4 of the changed value is set, bit 0 is clear and the composer allows
        // skipping; for example, 16 skips but 17 does not.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.visible) {
            boolean z = this.showNavigation;
            TopAppBars.CenterAlignedTopAppBar(this.onBack, null, z, null, null, null, null, null, null, StateUtils.getOrCreateState(1372002893, new SettingsButtonContent2(3, z), composer), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
