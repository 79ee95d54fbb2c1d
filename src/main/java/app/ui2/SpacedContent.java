/*
 * Composable body that renders UiHelpers.VerticalSpacer with a stored Modifier and spacing.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SpacedContent implements Action2 {
    public final Modifier content;
    public final float spacing;
    public final int flags;
    public final int count;

    public SpacedContent(Modifier modifier, float f, int i, int i2) {
        this.content = modifier;
        this.spacing = f;
        this.flags = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // flags gets its lowest bit set and passes through ComposeHelpers.updateChangedFlags,
        // while count goes through as is; the changed value given to invoke is ignored.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        UiHelpers.VerticalSpacer(this.content, this.spacing, composer, updateChangedFlags, this.count);
        return Unit.INSTANCE;
    }
}
