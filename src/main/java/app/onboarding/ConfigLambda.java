/*
 * Turns each setup-screen callback into an operation on the shared LanveVelSetupViewModel. invoke
 * casts its argument to the type the chosen kind expects, so an argument of the wrong type throws
 * ClassCastException. Most kinds wrap the new value in a change object and hand it to
 * updateSettings: a ToggleLambda or ActionLambda with a fixed code, or a ProviderFilter. Kinds 0
 * and 14 are DisposableEffect bodies that return a ViewModelCleaner as their dispose step, and any
 * kind without its own case returns the current settings.
 */
package app.onboarding;

import app.asr.ActionLambda;

import D3.l_2;

import R.G_2;

import R3.e0_2;

import app.common.ToggleLambda;

import app.settings.AppSettings;
import app.settings.KeyboardLayout;
import app.settings.PresetMode;
import app.settings.ThemeColor;

import app.ui2.LanveVelSetupViewModel;
import app.ui2.ProviderFilter;

import kotlin.jvm.functions.Function1;


// One lambda class for several settings callbacks; kind selects which one.
public final class ConfigLambda implements Function1 {
    /**
     * Set at construction and never changed; values 0 to 17 have their own case, and every other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * Every branch reads or changes this one view model; the lambda holds no other state.
     */
    public final LanveVelSetupViewModel state;

    public ConfigLambda(LanveVelSetupViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds and toggle codes do not line up in order. For example, kind 1 sends code 2, kind 2
        // sends 4 and kind 3 sends 3, so check the case itself before changing a mapping.
        switch (kind) {
            case 0:
                {
                    l_2.f((G_2) arg, "$this$DisposableEffect");
                    // A new Object gives this effect entry its own session token, distinct from
                    // any earlier one.
                    Object token = new Object();
                    LanveVelSetupViewModel viewModel = state;
                    viewModel.sessionToken = token;
                    // Clears the previous snapshot and the dismiss and refresh-error states, so
                    // the screen starts without results left over from an earlier session.
                    viewModel.lastSnapshot = null;
                    viewModel.dismissState.setValue(null);
                    viewModel.refreshErrorState.setValue(null);
                    // The cleaner built with kind 0 is returned as the effect's dispose result.
                    return new ViewModelCleaner(viewModel, 0);
                }
            case 1:
                {
                    // Unboxing means a null argument throws NullPointerException; the same holds
                    // for every Boolean case below.
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(2, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(4, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(3, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(6, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(5, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(8, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(7, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(9, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    // Theme, layout and preset changes go through ActionLambda with codes 20, 19
                    // and 21, not through ToggleLambda.
                    ThemeColor theme = (ThemeColor) arg;
                    l_2.f(theme, "v");
                    ActionLambda action = new ActionLambda(20, theme);
                    state.updateSettings(action);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    KeyboardLayout layout = (KeyboardLayout) arg;
                    l_2.f(layout, "layout");
                    ActionLambda action = new ActionLambda(19, layout);
                    state.updateSettings(action);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(10, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(11, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    PresetMode preset = (PresetMode) arg;
                    l_2.f(preset, "v");
                    ActionLambda action = new ActionLambda(21, preset);
                    state.updateSettings(action);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                // Unlike kind 0, this entry resets nothing and only returns a cleaner of kind 1.
                l_2.f((G_2) arg, "$this$DisposableEffect");
                return new ViewModelCleaner(state, 1);
            case 15:
                {
                    AppSettings settings = (AppSettings) arg;
                    l_2.f(settings, "next");
                    // The whole next settings object is handed over inside a ProviderFilter of
                    // kind 1, instead of a single toggled field.
                    ProviderFilter filter = new ProviderFilter(settings, 1);
                    state.updateSettings(filter);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(12, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    boolean value = (Boolean) arg;
                    ToggleLambda change = new ToggleLambda(13, value);
                    state.updateSettings(change);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                l_2.f((AppSettings) arg, "it");
                // The argument is only checked. The result is whatever settingsState holds now,
                // cast to AppSettings, so the incoming settings are discarded.
                return (AppSettings) ((e0_2) state.settingsState).getValue();
        }
    }
}
