/*
 * Clears view-model state on dispose, with the work chosen by kind. Kind 0 calls clearCancelState
 * and then nulls sessionToken. Any other kind calls clearClaim, sets pendingState to null and then
 * calls clearOffer.
 */
package app.onboarding;

import app.ui2.LanveVelSetupViewModel;

import runtime.Disposable;

public final class ViewModelCleaner implements Disposable {
    public final int kind;
    public final LanveVelSetupViewModel viewModel;

    public ViewModelCleaner(LanveVelSetupViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        LanveVelSetupViewModel model;
        // Every kind other than 0 takes the default branch, so values such as 1 and 7 behave the
        // same.
        switch (kind) {
            case 0: {
                model = this.viewModel;
                model.clearCancelState();
                model.sessionToken = null;
                break;
            }
            default: {
                model = this.viewModel;
                model.clearClaim();
                model.pendingState.setValue(null);
                model.clearOffer();
                break;
            }
        }
    }
}
