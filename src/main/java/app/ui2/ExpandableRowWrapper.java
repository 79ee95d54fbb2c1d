/*
 * Captures every argument of AppSupport.textRow so that the call can be repeated later with the
 * same values.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The field order matches the argument order of textRow, with the composer inserted just before
 * the two flag ints.
 */
public final class ExpandableRowWrapper implements Function2 {
    public final String settingName;
    public final String label;
    public final ImageVector description;
    public final String icon;
    public final boolean checkedState;
    public final Function0 onCheckedChange;
    public final d0.q_2 modifier;
    public final long shapeStyle;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * Parameters map to fields by position, not by name: enabled is stored as content, selected as
     * changed and onClick as defaults.
     */
    public ExpandableRowWrapper(String settingName, String label, ImageVector description, String icon, boolean checkedState, Function0 onCheckedChange, d0.q_2 modifier, long shapeStyle, Function3 enabled, int selected, int onClick) {
        this.settingName = settingName;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.checkedState = checkedState;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.shapeStyle = shapeStyle;
        this.content = enabled;
        this.changed = selected;
        this.defaults = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed gets its lowest bit set before R.d_2.e0. defaults is passed through as
        // given.
        int updateChangedFlags = R.d_2.e0(changed | 1);
        AppSupport.textRow(settingName, label, description, icon, checkedState, onCheckedChange, modifier, shapeStyle, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
