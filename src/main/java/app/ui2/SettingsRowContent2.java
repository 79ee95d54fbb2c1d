/*
 * Supplies the trailing toggle control of a settings list row. Kind 0 binds it to quickToggle, and
 * any other kind binds it to extraToggle. The control's change callback is created once for each
 * branch and reused on later passes.
 */
package app.ui2;

import app.keyboard.ui.JoinTransform;
import app.settings.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRowContent2 implements Function3 {
    public final int kind;
    public final AppSettings settings;

    public SettingsRowContent2(AppSettings modelConfig, int i) {
        this.kind = i;
        this.settings = modelConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = kind;
        z.k0_2 rowScope = (z.k0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Both branches pass false as the fifth argument and 120 as the last one.
        // ExpandableRowContent's haptics branch, by contrast, passes its enabled flag and 104.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(rowScope, "$this$SettingsListRow");
                // The body is skipped only when the flags masked with 17 equal 16 and E() returns
                // true; in that case S() alone runs.
                if ((intValue & 17) != 16 || !composer.E()) {
                    boolean command = this.settings.quickToggle;
                    d0.n_2 modifierCompanion = d0.n_2.a;
                    composer.Y(-736253190);
                    Object changeCallback = composer.O();
                    // JoinTransform(22) is built only when O() yields R.l_2.a. Otherwise the
                    // stored object is reused.
                    if (changeCallback == R.l_2.a) {
                        changeCallback = new JoinTransform(22);
                        composer.i0(changeCallback);
                    }
                    Function1 onRefreshClick = (Function1) changeCallback;
                    composer.q(false);
                    androidx.compose.material3.a_2.a(command, null, J0.l_2.a(modifierCompanion, onRefreshClick), null, false, null, null, composer, 48, 120);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$SettingsListRow");
                if ((intValue & 17) != 16 || !composer.E()) {
                    boolean setting = this.settings.extraToggle;
                    d0.n_2 modifierCompanion2 = d0.n_2.a;
                    composer.Y(-821344681);
                    Object config = composer.O();
                    if (config == R.l_2.a) {
                        // Kind 24 goes with extraToggle, alongside 22 for quickToggle and 23 for
                        // the haptics row.
                        config = new JoinTransform(24);
                        composer.i0(config);
                    }
                    Function1 onNameChange = (Function1) config;
                    composer.q(false);
                    androidx.compose.material3.a_2.a(setting, null, J0.l_2.a(modifierCompanion2, onNameChange), null, false, null, null, composer, 48, 120);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
        }
    }
}
