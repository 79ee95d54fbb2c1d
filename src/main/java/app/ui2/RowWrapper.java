/*
 * Captures every argument of AppSupport.actionButton so that the row can be drawn again with the
 * same values when invoked.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowWrapper implements Function2 {
    public final String settingName;
    public final Function0 onClick;
    public final String title;
    public final String icon;
    public final ImageVector startLabel;
    public final ImageVector endIcon;
    public final boolean enabled;
    public final boolean checked;
    public final int changed;
    public final int defaults;

    /**
     * selected is stored as changed and onClick2 as defaults. startLabel and endIcon are both
     * ImageVector, so swapping them by mistake still compiles.
     */
    public RowWrapper(String settingName, Function0 onClick, String title, String icon, ImageVector startLabel, ImageVector endIcon, boolean enabled, boolean checked, int selected, int onClick2) {
        this.settingName = settingName;
        this.onClick = onClick;
        this.title = title;
        this.icon = icon;
        this.startLabel = startLabel;
        this.endIcon = endIcon;
        this.enabled = enabled;
        this.checked = checked;
        this.changed = selected;
        this.defaults = onClick2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // changed gets its lowest bit set before R.d_2.e0. defaults passes through unchanged and
        // comes after the composer.
        int updateChangedFlags = R.d_2.e0(changed | 1);
        AppSupport.actionButton(settingName, onClick, title, icon, startLabel, endIcon, enabled, checked, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
