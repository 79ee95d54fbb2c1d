package app.common;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;

/**
 * The settings step that follows a recorded history-saving choice: the page's settings take the
 * chosen value as saveHistory. Kind 14 follows the onboarding choice, kind 15 the settings page's.
 */
public final class ToggleLambda implements Function1 {
    public final int kind;
    public final boolean enabled;

    public ToggleLambda(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSettings settings = (AppSettings) obj;
        D3.l_2.f(settings, "it");
        // Only saveHistory (bit 19 of the second mask) takes the argument; every other value is kept.
        return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false,
                false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, this.enabled, false,
                false, null, 0L, 0L, false, false, null, null, false, null, -1, ~0x80000);
    }
}
