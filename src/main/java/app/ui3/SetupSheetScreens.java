package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScreenTree;
import app.settings.ProviderId;
import app.ui2.ComposeUtils;
import app.ui2.RecognitionMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The model picker sheet's confirm step (ModelPickerSheetContent draws it; no file held it), written plainly from
 * that caller: what the parameters give is shown, and the callbacks are handed to the controls.
 */
public final class SetupSheetScreens {
    private SetupSheetScreens() {
    }

    /**
     * The confirm step: the provider, the enable switch (onEnabledChange), the cloud switch (onCloudChange, off while
     * local only), the error, back (onBack) and save (onSave).
     */
    public static void ProviderSetupDialog(ProviderId provider, RecognitionMode mode, boolean enabled, boolean cloudEnabled,
            boolean localOnly, Function1 onEnabledChange, Function1 onCloudChange, String error, Function0 onBack, Function0 onSave,
            Composer composer, int changed) {
        ScreenTree.add("text", provider != null ? provider.name() : "");
        ComposeUtils.ToggleRow("启用", null, enabled, true, onEnabledChange, composer, 0);
        ComposeUtils.ToggleRow("云端识别", null, cloudEnabled, !localOnly, onCloudChange, composer, 0);
        if (error != null) {
            ScreenTree.add("text", error);
        }
        ComposeUtils.NavButtons(onBack, onSave, "保存", composer, 0);
    }
}
