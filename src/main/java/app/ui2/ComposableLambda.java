/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The String/Function1 constructor sets variant 0, which later calls
 * ComposeUtils.ToggleRow. The ProviderId/ActionCallback constructor sets variant 1, which calls
 * AppHelpersKt.ProviderDialog. Fields are typed loosely so that both argument shapes fit, and
 * invoke casts them back according to variant.
 */
package app.ui2;

import app.functions.Action2;
import app.functions.ActionCallback;
import kotlin.Function;
import kotlin.Unit;
import app.runtime.ComposeContext;
import app.runtime.ComposeFlags;
import app.settings.ProviderId;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public final class ComposableLambda implements Action2 {
    public final int variant;
    public final Object settings;
    /**
     * Holds the second String in variant 0 and the first ActionCallback in variant 1, so its name
     * fits only the second case.
     */
    public final Object redeemAction;
    public final boolean canClaim;
    public final boolean canRedeem;
    /**
     * Holds the Function1 callback in variant 0 and the second ActionCallback in variant 1.
     */
    public final Function claimAction;
    public final int changed;

    public ComposableLambda(String settings, String redeemAction, boolean canClaim, boolean canRedeem, Function1 claimAction, int changed) {
        this.variant = 0;
        this.settings = settings;
        this.redeemAction = redeemAction;
        this.canClaim = canClaim;
        this.canRedeem = canRedeem;
        this.claimAction = claimAction;
        this.changed = changed;
    }

    public ComposableLambda(ProviderId settings, boolean canClaim, boolean canRedeem, ActionCallback redeemAction, ActionCallback claimAction, int changed) {
        this.variant = 1;
        this.settings = settings;
        this.canClaim = canClaim;
        this.canRedeem = canRedeem;
        this.redeemAction = redeemAction;
        this.claimAction = claimAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below hold because variant is fixed by the constructor that stored the
        // matching field types. Any value other than 0 takes the ProviderDialog branch.
        switch (this.variant) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                    ComposeUtils.ToggleRow((String) settings, (String) redeemAction, canClaim, canRedeem, (Function1) claimAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).intValue();
                    int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                    AppHelpersKt.ProviderDialog((ProviderId) settings, canClaim, canRedeem, (ActionCallback) redeemAction, (ActionCallback) claimAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
