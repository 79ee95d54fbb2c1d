/*
 * Supplies the inner content of several buttons and one settings row as three-argument lambdas
 * taking a scope, a composer and an int. Nine shared instances, one for each dispatch value from 0
 * to 8, are created at class load. invoke switches on dispatch to choose what to emit. Case 0
 * draws a chevron icon, and every other case emits a fixed Chinese label through O.e3_2.b. Each
 * case calls composer.S() instead when its int test and composer.E() both pass.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;

public final class SettingsButtonContent implements Function3 {
    /**
     * INSTANCE has dispatch 0 and INSTANCE$n has dispatch n, so INSTANCE$8 reaches the default
     * branch. Callers share these instead of constructing new ones.
     */
    public static final SettingsButtonContent INSTANCE = new SettingsButtonContent(0);
    public static final SettingsButtonContent INSTANCE$1 = new SettingsButtonContent(1);
    public static final SettingsButtonContent INSTANCE$2 = new SettingsButtonContent(2);
    public static final SettingsButtonContent INSTANCE$3 = new SettingsButtonContent(3);
    public static final SettingsButtonContent INSTANCE$4 = new SettingsButtonContent(4);
    public static final SettingsButtonContent INSTANCE$5 = new SettingsButtonContent(5);
    public static final SettingsButtonContent INSTANCE$6 = new SettingsButtonContent(6);
    public static final SettingsButtonContent INSTANCE$7 = new SettingsButtonContent(7);
    public static final SettingsButtonContent INSTANCE$8 = new SettingsButtonContent(8);
    /**
     * Fixed per instance. Any value outside 0 to 7, including 8, falls to the default branch,
     * which emits the same label as cases 2 and 6.
     */
    public final int $dispatch;

    public SettingsButtonContent(int i) {
        this.$dispatch = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$dispatch) {
            case 0: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // The name given to D3.l_2.f differs per case: SettingsListRow here, and
                // OutlinedButton, Button or TextButton in the other cases.
                D3.l_2.f(rowScope, "$this$SettingsListRow");
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // Case 0 emits only AsrSettingsUi.ChevronRightIcon, with 0 as its first
                    // argument. No text is produced.
                    AsrSettingsUi.ChevronRightIcon(0, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$OutlinedButton");
                // The test keeps bits 1 and 16 of the int. For example, 16 or 18 give 16 and may
                // take the S() path, while 17 or 0 always draw the label.
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 添加 (Add) is the only literal. All other text parameters are zero or null,
                    // and the trailing ints are 6, 0 and 131070.
                    O.e3_2.b("添加", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$OutlinedButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // Cases 2, 6 and the default branch make the same 取消 (Cancel) call. They
                    // differ only in the receiver name checked: OutlinedButton here, TextButton in
                    // the others.
                    O.e3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$Button");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 保存 (Save) uses the same plain call as the Add and Cancel labels, under a
                    // Button receiver.
                    O.e3_2.b("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 清空 (Clear) fills two extra arguments: field w of composer.l(O.T_2.a) cast to
                    // O.Q_2 as the third, and Q0.k_2.h as the sixth. With these, the trailing ints
                    // become 196614 and 131034 instead of 6 and 131070.
                    O.e3_2.b("清空", null, ((O.Q_2) composer.l(O.T_2.a)).w, 0L, null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 确认删除 (Confirm delete) repeats case 4's call exactly. Only the label changes.
                    O.e3_2.b("确认删除", null, ((O.Q_2) composer.l(O.T_2.a)).w, 0L, null, Q0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // 删除 (Delete) reads the same composer value as cases 4 and 5 but leaves the
                    // sixth argument null. It uses 6 and 131066 as its trailing ints.
                    O.e3_2.b("删除", null, ((O.Q_2) composer.l(O.T_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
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
                    // Reached by INSTANCE$8 and by any other dispatch value. It makes the same 取消
                    // call as case 6.
                    O.e3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
