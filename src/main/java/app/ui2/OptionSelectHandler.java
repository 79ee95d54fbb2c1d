/*
 * Acts as a one-argument callback that receives a string and makes exactly one updateSettings call
 * on the view model, or throws. The two-argument constructor fixes dispatch at 0, and the
 * three-argument one lets the caller pick the branch. In every branch that returns, the result is
 * kotlin.Unit.INSTANCE.
 */
package app.ui2;

import app.keyboard.ui.ConfigLambda;
import app.quicknote2.DispatchLambda;

import kotlin.jvm.functions.Function1;

/**
 * Turns a string from the UI into an LanveVelSetupViewModel.updateSettings call. The update sent depends on
 * $dispatch and, for dispatch 1 and above, on the position of $option in Role.
 */
public final class OptionSelectHandler implements Function1 {
    public final int $dispatch;
    public final LanveVelSetupViewModel $viewModel;
    public final ProperNounSource $option;

    public OptionSelectHandler(LanveVelSetupViewModel asrViewModel, ProperNounSource role) {
        this.$dispatch = 0;
        this.$viewModel = asrViewModel;
        this.$option = role;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($dispatch) {
            case 0: {
                String str = (String) obj;
                D3.l_2.f(str, "it");
                LanveVelSetupViewModel asrViewModel = this.$viewModel;
                ProperNounSource role = this.$option;
                // Dispatch 0 wraps the role itself, the constant 2 and the string in a
                // DispatchLambda. The role's ordinal is never consulted here, so any Role constant
                // works.
                asrViewModel.updateSettings(new DispatchLambda(role, 2, str));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                D3.l_2.f(str, "value");
                // Only the first two constants are handled. Ordinal 0 sends ConfigLambda code 18
                // and ordinal 1 code 20; any later ordinal throws F1.v_2 before updateSettings is
                // called.
                int ordinal = this.$option.ordinal();
                if (ordinal == 0) {
                    LanveVelSetupViewModel asrViewModel = this.$viewModel;
                    asrViewModel.updateSettings(new ConfigLambda(str, 18));
                } else if (ordinal != 1) {
                    throw new F1.v_2(0);
                } else {
                    LanveVelSetupViewModel asrViewModel2 = this.$viewModel;
                    asrViewModel2.updateSettings(new ConfigLambda(str, 20));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                D3.l_2.f(str, "v");
                // Same shape as dispatch 1, but ordinal 0 sends code 19 and ordinal 1 code 16.
                // Every dispatch above 1 lands here, so 2 and 7 behave alike.
                int ordinal = this.$option.ordinal();
                if (ordinal == 0) {
                    LanveVelSetupViewModel asrViewModel3 = this.$viewModel;
                    asrViewModel3.updateSettings(new ConfigLambda(str, 19));
                } else if (ordinal != 1) {
                    throw new F1.v_2(0);
                } else {
                    LanveVelSetupViewModel asrViewModel4 = this.$viewModel;
                    asrViewModel4.updateSettings(new ConfigLambda(str, 16));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores any dispatch value unchecked. 0 picks the DispatchLambda branch, 1 the 18/20 branch
     * and every other value the 19/16 branch.
     */
    public OptionSelectHandler(ProperNounSource role, LanveVelSetupViewModel asrViewModel, int dispatch) {
        this.$dispatch = dispatch;
        this.$option = role;
        this.$viewModel = asrViewModel;
    }
}
