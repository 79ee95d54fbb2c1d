/*
 * Provides three shared button-content lambdas, each emitting one fixed label through O.e3_2.b,
 * with the label picked by the variant given at construction. Each invoke casts its arguments to a
 * row scope, a composer and an int change mask, then either emits the label or calls composer.S()
 * instead.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function3;

public final class ActionButtonContent implements Function3 {
    public static final ActionButtonContent COPY_RESULT = new ActionButtonContent(0);
    public static final ActionButtonContent LATER = new ActionButtonContent(1);
    public static final ActionButtonContent RECONFIGURE = new ActionButtonContent(2);
    /**
     * 0 and 1 pick the first two labels; 2 and any other value fall into the default branch, which
     * also passes "$this$Button" instead of "$this$TextButton".
     */
    public final int variant;

    public ActionButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        z.k0_2 row = (z.k0_2) scope;
        R.p_2 composer = (R.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        switch (variant) {
            case 0:
                D3.l_2.f(row, "$this$TextButton");
                // The label is skipped only when changed & 17 equals 16 and composer.E() is true:
                // changed 16 can skip, while 17 gives 17 and 0 gives 0, so both always draw.
                if ((changed & 17) != 16 || !composer.E()) {
                    O.e3_2.b("复制听写结果", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.S();
                    break;
                }
            case 1:
                D3.l_2.f(row, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.E()) {
                    O.e3_2.b("稍后", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.S();
                    break;
                }
            default:
                D3.l_2.f(row, "$this$Button");
                if ((changed & 17) != 16 || !composer.E()) {
                    O.e3_2.b("去配置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.S();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
