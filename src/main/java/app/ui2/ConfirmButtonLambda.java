package app.ui2;

import kotlin.jvm.functions.Function3;

/**
 * The activation code sheet's confirm button label (kind 0, the only one): 完成 once the code is
 * redeemed, 激活中… while it is being checked, else 激活.
 */
public final class ConfirmButtonLambda implements Function3 {
    public final DefaultServiceRedeemUiState state;
    public final int kind;

    public ConfirmButtonLambda(DefaultServiceRedeemUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changed) {
        R.p_2 composer = (R.p_2) composerArg;
        if ((((Number) changed).intValue() & 17) == 16 && composer.E()) {
            composer.S();
        } else {
            O.e3_2.b(this.state.completed ? "完成" : this.state.busy ? "激活中…" : "激活", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return o3.y_2.a;
    }
}
