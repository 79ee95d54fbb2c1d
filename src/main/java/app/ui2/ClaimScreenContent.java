/*
 * Holds the arguments for one ComposeUtils.ProviderConfigSection call and replays that call when
 * invoked with a composer and an int. The int is unboxed, but its value is not used. Both switch
 * branches run the same code, so the variant field does not change what is rendered.
 */
package app.ui2;

import app.functions.Action2;
import app.functions.ActionCallback;
import kotlin.Unit;
import app.runtime.ComposeContext;
import app.runtime.ComposeFlags;
import app.settings.ProviderId;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public final class ClaimScreenContent implements Action2 {
    public final int variant;
    public final ProviderId settings;
    public final ServiceProbeRoleUiState state;
    public final boolean canClaim;
    public final boolean canRedeem;
    public final boolean loading;
    public final Function1 onClaim;
    public final Function1 onRedeem;
    public final String message;
    public final ActionCallback claimAction;
    public final ActionCallback redeemAction;
    /**
     * Change mask captured from the caller. invoke sets its lowest bit and passes the result
     * through ComposeFlags.updateChangedFlags, so a captured mask of 6 becomes 7 before that call.
     */
    public final int changed;

    public ClaimScreenContent(ProviderId settings, ServiceProbeRoleUiState state, boolean canClaim, boolean canRedeem,
            boolean loading, Function1 onClaim, Function1 onRedeem, String message, ActionCallback claimAction,
            ActionCallback redeemAction, int changed, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.state = state;
        this.canClaim = canClaim;
        this.canRedeem = canRedeem;
        this.loading = loading;
        this.onClaim = onClaim;
        this.onRedeem = onRedeem;
        this.message = message;
        this.claimAction = claimAction;
        this.redeemAction = redeemAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant value, 0 or otherwise, reaches ProviderConfigSection with the same captured
        // arguments.
        switch (this.variant) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                    ComposeUtils.ProviderConfigSection(settings, state, canClaim, canRedeem, loading, onClaim, onRedeem, message, claimAction, redeemAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                    ComposeUtils.ProviderConfigSection(settings, state, canClaim, canRedeem, loading, onClaim, onRedeem, message, claimAction, redeemAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
