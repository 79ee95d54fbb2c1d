/*
 * Composable body that forwards a stored title, two flags, three callbacks and a ComposableLambda
 * to EditorScreens.EditorScreen.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.state2.ComposableLambda;
import kotlin.Unit;

public final class SettingsSection implements Action2 {
    public final String title;
    public final boolean enabled;
    public final ActionCallback leadingContent;
    public final ActionCallback trailingContent;
    public final ActionCallback supportingContent;
    public final boolean checked;
    public final boolean expanded;
    public final ComposableLambda colors;
    /**
     * scaleFactor is used as the changed-flag word, with its lowest bit set before conversion, and
     * bitsMask is passed unchanged as the last argument.
     */
    public final int scaleFactor;
    public final int bitsMask;

    /**
     * The fourth parameter, named normalizeUrl, is stored as trailingContent and becomes
     * EditorScreen's fourth argument.
     */
    public SettingsSection(String str, boolean z, ActionCallback actionCallback, ActionCallback normalizeUrl, ActionCallback actionCallback3, boolean z2, boolean z3, ComposableLambda composableLambda, int i, int i2) {
        this.title = str;
        this.enabled = z;
        this.leadingContent = actionCallback;
        this.trailingContent = normalizeUrl;
        this.supportingContent = actionCallback3;
        this.checked = z2;
        this.expanded = z3;
        this.colors = composableLambda;
        this.scaleFactor = i;
        this.bitsMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.scaleFactor | 1);
        // The changed value received by invoke is ignored, and the argument order follows the
        // fields as they are declared.
        EditorScreens.EditorScreen(this.title, this.enabled, this.leadingContent, this.trailingContent, this.supportingContent, this.checked, this.expanded, this.colors, composer, updateChangedFlags, this.bitsMask);
        return Unit.INSTANCE;
    }
}
