package app.onboarding;

import app.ui2.LanveVelSetupViewModel;

import C3.a_2;


/**
 * Kinds 0 and 1 behave identically, as do kind 2 and every higher or unlisted value. The action
 * field is merged: kinds 0 and 1 run it, the others hand it to runAfterSetup as the settings change.
 */
public final class ConfigRunnable implements a_2 {
    public final int kind;
    public final LanveVelSetupViewModel owner;
    public final a_2 action;

    public ConfigRunnable(LanveVelSetupViewModel owner, a_2 action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    LanveVelSetupViewModel viewModel = owner;
                    // The cancel state and token are reset before the action runs, so the action
                    // always sees a null token.
                    viewModel.clearCancelState();
                    viewModel.sessionToken = null;
                    action.b();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    LanveVelSetupViewModel viewModel = owner;
                    viewModel.clearCancelState();
                    viewModel.sessionToken = null;
                    action.b();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                // These kinds (built by no file yet) hold the settings change that runAfterSetup
                // applies to the page's settings, not an action to run.
                owner.runAfterSetup((kotlin.jvm.functions.Function1) (Object) action);
                return kotlin.Unit.INSTANCE;
            case 3:
                owner.runAfterSetup((kotlin.jvm.functions.Function1) (Object) action);
                return kotlin.Unit.INSTANCE;
            case 4:
                owner.runAfterSetup((kotlin.jvm.functions.Function1) (Object) action);
                return kotlin.Unit.INSTANCE;
            case 5:
                owner.runAfterSetup((kotlin.jvm.functions.Function1) (Object) action);
                return kotlin.Unit.INSTANCE;
            default:
                owner.runAfterSetup((kotlin.jvm.functions.Function1) (Object) action);
                return kotlin.Unit.INSTANCE;
        }
    }
}
