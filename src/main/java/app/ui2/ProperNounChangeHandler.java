package app.ui2;

import app.quicknote2.DispatchLambda;
import app.settings.AppSettings;
import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import kotlin.Unit;

/**
 * Reacts to flow values for an LanveVelSetupViewModel. Index 0 ignores the value, and every other index
 * treats it as new AppSettings.
 */
public final class ProperNounChangeHandler implements R3.g_2 {

    public final int index;
    public final LanveVelSetupViewModel viewModel;

    public ProperNounChangeHandler(LanveVelSetupViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object value, s3.d_2 continuation) {
        switch (this.index) {
            case 0: {
                this.viewModel.resetGrantState();
                return Unit.INSTANCE;
            }
            default: {
                AppSettings settings = (AppSettings) value;
                LanveVelSetupViewModel vm = this.viewModel;
                R3.e0_2 officialSources = vm.officialSources;
                Object sources;
                // In LocalOnly mode the official source set is p3.x_2.d regardless of either
                // origin.
                if (settings.lanveVelMode == ProcessingRoute.LocalOnly) {
                    sources = p3.x_2.d;
                } else {
                    // Otherwise the set holds Asr only when asrServiceSource is Official and Llm
                    // only when llmServiceSource is Official. It can come out empty.
                    q3.g_2 builder = new q3.g_2();
                    PolicyOrigin official = PolicyOrigin.Official;
                    if (settings.asrServiceSource == official) {
                        builder.add(ProperNounSource.Asr);
                    }
                    if (settings.llmServiceSource == official) {
                        builder.add(ProperNounSource.Llm);
                    }
                    sources = AsrSettingsUi.buildSet(builder);
                }
                officialSources.l(sources);
                // Drop states that no longer match the new settings
                if (vm.lastSnapshot != null && !LanveVelSetupViewModel.snapshotOf(settings).equals(vm.lastSnapshot)) {
                    vm.clearCancelState();
                }
                // Claim, refresh and redeem states are each cleared only if present and their role
                // is no longer served by the official service. Matching ones survive.
                DefaultServiceClaimUiState claim = (DefaultServiceClaimUiState) vm.claimState.getValue();
                if (claim != null && !LanveVelSetupViewModel.matchesSnapshot(settings, claim.role)) {
                    vm.clearClaim();
                }
                R3.e0_2 pendingFlow = vm.pendingState;
                DefaultServiceRefreshUiState pending = (DefaultServiceRefreshUiState) pendingFlow.getValue();
                if (pending != null && !LanveVelSetupViewModel.matchesSnapshot(settings, pending.role)) {
                    pendingFlow.l(null);
                }
                DefaultServiceRedeemUiState offer = (DefaultServiceRedeemUiState) vm.offerState.getValue();
                if (offer != null && !LanveVelSetupViewModel.matchesSnapshot(settings, offer.role)) {
                    vm.clearOffer();
                }
                // The stale-state checks above compare against the incoming settings.
                // emptySettings is overwritten only after they and updateSettings run.
                vm.updateSettings(new DispatchLambda(vm, 3, settings));
                vm.emptySettings = settings;
                return Unit.INSTANCE;
            }
        }
    }
}
