/*
 * Supplies the trailing slot of a settings list row in one of two forms, chosen by kind. Kind 0 is
 * a toggle control bound to the keyboard haptics setting, and kind 1 is an icon that follows an
 * expanded flag. In both forms enabled changes the output: it is passed to the toggle in kind 0
 * and fades the icon in kind 1.
 */
package app.ui2;

import app.keyboard.ui.JoinTransform;
import app.quicknote2.KeyboardUtils;
import app.settings.AppSettings;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * SettingsListRow 的尾部内容：kind 0 是受 enabled 控制的开关，
 * kind 1 是按展开状态切换的展开/收起图标。
 */
public final class ExpandableRowContent implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * Kind 1: target is the MutableState of Boolean that is read to pick the icon and its
     * description.
     */
    public ExpandableRowContent(MutableState expanded, boolean z) {
        this.kind = 1;
        this.enabled = z;
        this.target = expanded;
    }

    /**
     * Kind 0: target is the AppSettings whose keyboard haptics switch (on only with haptics, hence enabled) is shown.
     */
    public ExpandableRowContent(AppSettings modelConfig, boolean z) {
        this.kind = 0;
        this.target = modelConfig;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        z.k0_2 rowScope = (z.k0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(rowScope, "$this$SettingsListRow");
                // The body runs unless the flags masked with 17 equal 16 and E() on the composer
                // returns true. In that case only S() is called.
                if ((intValue & 17) != 16 || !composer.E()) {
                    boolean policy = ((AppSettings) this.target).keyboardHapticsEnabled;
                    d0.n_2 modifierCompanion = d0.n_2.a;
                    composer.Y(-821375881);
                    // A JoinTransform(23) is built only when O() yields R.l_2.a. Otherwise the
                    // object that O() returned is reused as the change callback.
                    Object onChange = composer.O();
                    if (onChange == R.l_2.a) {
                        onChange = new JoinTransform(23);
                        composer.i0(onChange);
                    }
                    Function1 onCheckedChange = (Function1) onChange;
                    composer.q(false);
                    // enabled is the fifth argument here, so the control follows the constructor
                    // flag, while its checked value comes from keyboardHapticsEnabled.
                    androidx.compose.material3.a_2.a(policy, null, J0.l_2.a(modifierCompanion, onCheckedChange), null, this.enabled, null, null, composer, 48, 104);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$SettingsListRow");
                if ((intValue & 17) != 16 || !composer.E()) {
                    State st = (MutableState) this.target;
                    // Both the icon and the description string switch on the same Boolean read
                    // from target.
                    ImageVector icon = ((Boolean) st.getValue()).booleanValue() ? n4.d_2.G() : KeyboardUtils.getKeyboardArrowDownIcon();
                    String rFSRect = ((Boolean) st.getValue()).booleanValue() ? "\u6536\u8d77" : "\u5c55\u5f00";
                    long colorScheme5 = ((O.Q_2) composer.l(O.T_2.a)).s;
                    // A disabled row uses the factor 0.45 with the scheme color s, and an enabled
                    // row uses 1.0.
                    long tint = k0.t_2.b(this.enabled ? 1.0f : 0.45f, colorScheme5);
                    O.D0_2.a(icon, rFSRect, androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20), tint, composer, 384, 0);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
        }
    }
}
