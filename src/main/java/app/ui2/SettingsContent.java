/*
 * Renders the settings screen from three observed values: the AppSettings, the enabled state and
 * the update state. It copies the settings through AppSettings.copy, supplying
 * EnabledState.isEnabled() among the arguments. It then builds two handlers, a manual check bound
 * to the view model and a wrapper around onClick, and each is reused from the composer until its
 * source changes. onDismiss and onBack reach AsrSettingsUi.SettingsContent unchanged.
 */
package app.ui2;

import app.keyboard.BackgroundTask;
import app.settings.AppSettings;
import app.settings.EnabledState;
import app.update.UpdateState;
import app.update.UpdateViewModel;
import kotlin.jvm.functions.Function1;

public final class SettingsContent implements C3.d_2 {
    public final UpdateViewModel viewModel;
    public final C3.a_2 onClick;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onBack;
    public final R.Z_2 settings;
    public final R.Z_2 enabledState;
    public final R.Z_2 updateState;

    public SettingsContent(UpdateViewModel d, C3.a_2 e, C3.a_2 f, C3.a_2 g, R.Z_2 h, R.Z_2 i, R.Z_2 j) {
        this.viewModel = d;
        this.onClick = e;
        this.onDismiss = f;
        this.onBack = g;
        this.settings = h;
        this.enabledState = i;
        this.updateState = j;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        // Drawing is skipped, leaving only composer.S(), when the flags masked by 3 equal 2 and
        // composer.E() is true; flags 2 can skip, while 0 or 3 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.E()) {
            AppSettings copy = AppSettings.copy((AppSettings) this.settings.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, ((EnabledState) this.enabledState.getValue()).isEnabled(), false, false, null, 0L, 0L, false, false, null, null, false, null, -1, -524289);
            UpdateState updateState = (UpdateState) this.updateState.getValue();
            composer.Y(981820868);
            UpdateViewModel h = this.viewModel;
            boolean changed = composer.i(h);
            Object rememberedValue = composer.O();
            R.T_2 empty = R.l_2.a;
            if (changed || rememberedValue == empty) {
                // The check is a BackgroundTask that targets UpdateViewModel.checkManually,
                // recreated only when composer.i(h) is true or nothing has been stored yet.
                rememberedValue = new BackgroundTask(0, h, UpdateViewModel.class, "checkManually", "checkManually()V", 0, 27);
                composer.i0(rememberedValue);
            }
            D3.j j = (D3.j) rememberedValue;
            composer.q(false);
            C3.a_2 checkManually = (C3.a_2) j;
            composer.Y(981822655);
            C3.a_2 onClick = this.onClick;
            boolean changed2 = composer.g(onClick);
            Object rememberedValue2 = composer.O();
            // The wrapper around onClick, tagged 4 (it runs onClick for the chosen update channel), is recreated only when onClick itself changes.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new app.keyboard.ui2.ActionCallback(onClick, 4);
                composer.i0(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            composer.q(false);
            // The copied settings, not the stored ones, reach the screen, so the enabled value
            // shown follows enabledState.
            AsrSettingsUi.SettingsContent(copy, updateState, checkManually, function12, this.onDismiss, this.onBack, composer, 0);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
