/*
 * Supplies button label content as three-argument lambdas whose text depends on the captured state
 * object. dispatch 0 gives the claim label, and any other value gives the close or cancel label.
 * Both read submitting at each run.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

public final class TextButtonContent implements Function3 {
    public final int $dispatch;
    /**
     * Both branches read submitting on this object at each invoke, so a change to that field on
     * the same object shows on the next run.
     */
    public final DefaultServiceClaimUiState $state;

    public TextButtonContent(DefaultServiceClaimUiState warmUpContinuation, int dispatch) {
        this.$dispatch = dispatch;
        this.$state = warmUpContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // 0 selects the claim label. Every other value shares the default branch.
        switch (this.$dispatch) {
            case 0: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // submitting true gives 领取中… (claiming); false gives 确认领取 (confirm claim). The
                    // trailing ints are 0, 0 and 131070.
                    O.e3_2.b(this.$state.submitting ? "领取中…" : "确认领取", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // submitting true gives 关闭 (close) and false gives 取消 (cancel), so the same
                    // button offers to close rather than cancel while a submission is under way.
                    O.e3_2.b(this.$state.submitting ? "关闭" : "取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
