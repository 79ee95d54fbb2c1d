package app.ui2;

import kotlin.jvm.functions.Function3;

/**
 * The activation code sheet's button labels: kind 0 the confirm button's (完成 once the code is
 * redeemed, 激活中… while it is being checked, else 激活), kind 1 the dismiss button's (取消; the
 * sheet's dismiss slot, AsrSettingsContent kind 9, shows it until the code is redeemed).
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
            String label = this.kind == 1 ? "取消" : this.state.completed ? "完成" : this.state.busy ? "激活中…" : "激活";
            O.e3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
