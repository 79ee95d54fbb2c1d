/*
 * Takes padding and places a SettingsContent, built from all seven stored fields, inside a
 * PaddedContainer. It uses the same padding-flag and skip logic as PaddedListContent: drawing is
 * skipped when intValue & 19 equals 18 and composer.E() is true.
 */
package app.ui2;

import app.update.UpdateViewModel;
import kotlin.jvm.functions.Function3;

public final class PaddedSettingsContent implements Function3 {
    public final UpdateViewModel viewModel;
    public final C3.a_2 onClick;
    public final C3.a_2 onDismiss;
    public final C3.a_2 onBack;
    public final R.Z_2 settings;
    public final R.Z_2 enabledState;
    public final R.Z_2 updateState;

    public PaddedSettingsContent(UpdateViewModel d, C3.a_2 e, C3.a_2 f, C3.a_2 g, R.Z_2 h, R.Z_2 i, R.Z_2 j) {
        this.viewModel = d;
        this.onClick = e;
        this.onDismiss = f;
        this.onBack = g;
        this.settings = h;
        this.enabledState = i;
        this.updateState = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        z.b0_2 paddingValues = (z.b0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        D3.l_2.f(paddingValues, "padding");
        if ((intValue & 6) == 0) {
            if (composer.g(paddingValues)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        if ((intValue & 19) != 18 || !composer.E()) {
            // The flags passed on keep the padding bits (intValue & 14) with 384 added, and a new
            // SettingsContent is built on every call that reaches this line.
            ComposeHelpers.PaddedContainer(paddingValues, null, Z.f_2.b(368043367, new SettingsContent(this.viewModel, this.onClick, this.onDismiss, this.onBack, this.settings, this.enabledState, this.updateState), composer), composer, (intValue & 14) | 384);
        } else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
