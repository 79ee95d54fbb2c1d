/*
 * Two row bodies, chosen by kind, share the enabled flag and the onChange callback. Kind 0 fills a
 * setting card: first the proper-noun toggle, then a padded column holding one fixed explanatory
 * line at 13 sp. Any other kind puts a single control in a list row and gives it only enabled and
 * onChange.
 */
package app.ui2;

import O.e3_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsRowContent implements Function3 {
    public final boolean enabled;
    public final Function1 onChange;
    public final int kind;

    /**
     * The argument order is kind, onChange, enabled.
     */
    public SettingsRowContent(int i, Function1 function1, boolean z) {
        this.kind = i;
        this.enabled = z;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                z.y_2 columnScope = (z.y_2) obj;
                R.p_2 composer = (R.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                D3.l_2.f(columnScope, "$this$SettingCard");
                // Skips with composer.S() when intValue & 17 equals 16 and composer.E() is true;
                // 16 can skip, while 17 always draws.
                if ((intValue & 17) != 16 || !composer.E()) {
                    SharedHelpersKt.ProperNounsToggle(6, composer, this.onChange, this.enabled);
                    d0.q_2 layoutPadding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.j(d0.n_2.a, SettingsDimens.rowSpacing, 4), 0.0f, 0.0f, 0.0f, 10, 7);
                    z.x_2 columnPolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
                    int compoundKeyHash = composer.P;
                    R.j0_2 localMap = composer.n();
                    d0.q_2 materialize = d0.a_2.d(composer, layoutPadding);
                    C0.i_2 nodeFactory = C0.j.b;
                    // Emit the column node, reusing it when not inserting.
                    composer.c0();
                    if (composer.O) {
                        composer.m(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    // These setters must run after c0() and the create-or-reuse branch, and they
                    // apply columnPolicy, then localMap, then finally the materialized modifier.
                    R.d_2.a0(C0.j.f, composer, columnPolicy);
                    R.d_2.a0(C0.j.e, composer, localMap);
                    C0.h_2 setCompoundKeyHash = C0.j.g;
                    // The compound key hash, read from composer.P before the node was started, is
                    // written only when composer.O is true or the stored value differs from it.
                    if (composer.O || !D3.l_2.a(composer.O(), compoundKeyHash)) {
                        c1.a_2.s(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash);
                    }
                    R.d_2.a0(C0.j.d, composer, materialize);
                    long fontSize = TextUnits.sp(13);
                    e3_2.b("按下方词表规范专有名词，不影响其它文字。", null, k0.t_2.b(0.6f, ((O.Q_2) composer.l(O.T_2.a)).q), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // q(true) pairs with the c0() that opened this column.
                    composer.q(true);
                } else {
                    composer.S();
                }
                return kotlin.Unit.INSTANCE;
            default:
                z.k0_2 rowScope = (z.k0_2) obj;
                R.p_2 composer2 = (R.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                D3.l_2.f(rowScope, "$this$SettingsListRow");
                if ((intValue2 & 17) != 16 || !composer2.E()) {
                    // Only enabled and onChange are supplied, and the remaining arguments are left
                    // as null or false.
                    androidx.compose.material3.a_2.a(this.enabled, this.onChange, null, null, false, null, null, composer2, 0, 124);
                } else {
                    composer2.S();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
