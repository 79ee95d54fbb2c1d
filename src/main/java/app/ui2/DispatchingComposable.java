/*
 * Lets one Function2 type stand for six settings screens. invoke picks the screen from kind and
 * calls it with the stored settings, view model and composer, so the same object can be invoked
 * again with identical arguments.
 */
package app.ui2;

import app.settings.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 按 kind 分派到不同的设置组件，用于重组时重新调用对应的 Composable。
 */
public final class DispatchingComposable implements Function2 {
    public final int kind;
    public final AppSettings settings;
    public final LanveVelSetupViewModel viewModel;
    public final int changed;

    /**
     * The third argument becomes changed and the fourth becomes kind, which is the reverse of the
     * field order.
     */
    public DispatchingComposable(AppSettings modelConfig, LanveVelSetupViewModel extraOptions, int i, int i2) {
        this.kind = i2;
        this.settings = modelConfig;
        this.viewModel = extraOptions;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 4 each have their own branch. Any other value, including a negative one, goes
        // to TranscribeModeSection. Every branch passes R.d_2.e0 of changed with its lowest bit
        // set.
        switch (i) {
            case 0:
                AppHelpersKt.InputHabitScreen(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
            case 1:
                StoreUpdate.LongPressThresholdSetting(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
            case 2:
                StoreUpdate.KeyboardAppearanceSettings(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
            case 3:
                StoreUpdate.VoiceTimingSettings(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
            case 4:
                AppSupport.showDraft(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
            default:
                AsrSettingsUi.TranscribeModeSection(settings, viewModel, composer, R.d_2.e0(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
