/*
 * Holds update-check UI state. state starts as IdleState and is exposed as uiState, and a boolean
 * flow starting at false is exposed as checkingState. requestCheck launches UpdateCheckJob in the
 * view model scope, and calls that arrive while a job is active only merge their force and notify
 * flags into the pending ones.
 */
package app.update;

import O3.n0_2;

import R3.K_2;
import R3.P_2;
import R3.e0_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class UpdateViewModel
        extends ViewModel {
    public final UpdateManifestFetcher checker;
    public final e0_2 promptVisible;
    public final K_2 checkingState;
    public n0_2 checkJob;
    public final e0_2 state;
    public final K_2 uiState;
    public boolean checking;
    public boolean pendingForce;
    public boolean pendingNotify;

    public UpdateViewModel(UpdateManifestFetcher checker) {
        this.checker = checker;
        this.state = P_2.c(IdleState.INSTANCE);
        this.uiState = new K_2(this.state);
        this.promptVisible = P_2.c(false);
        this.checkingState = new K_2(this.promptVisible);
    }

    public final void requestCheck(boolean force, boolean notifyUser) {
        // Requests made while a check is running are merged into the pending flags.
        this.pendingForce = this.pendingForce || force;
        this.pendingNotify = this.pendingNotify || notifyUser;
        // While a previous job exists and b() reports true, the call stops here with only the
        // flags merged.
        if (checkJob != null && checkJob.b()) {
            return;
        }
        // The state before Loading is captured and passed to the new job, and Loading is set
        // before the launch.
        UpdateState current = (UpdateState) this.state.getValue();
        this.state.m(null, LoadingState.INSTANCE);
        this.checkJob = O3.w_2.u(ViewModelKt.getViewModelScope(this), null, null, new UpdateCheckJob(this, current), 3);
    }
}
