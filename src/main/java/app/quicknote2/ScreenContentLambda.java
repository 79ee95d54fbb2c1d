/*
 * Captures every argument of VoiceNoteScreens.ScreenContent so a Compose recomposition can call it
 * again with the same values. invoke takes the Composer as its first argument and ignores the
 * second.
 */
package app.quicknote2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda
    implements Function2 {

    public final String label;
    public final Function0 onAction;
    public final boolean enabled;
    public final String description;
    public final boolean selected;
    public final String icon;
    public final Function3 content;
    /**
     * changed is the flag word from the first call, and defaultMask is forwarded as is on each
     * re-run.
     */
    public final int changed;
    public final int defaultMask;

    public ScreenContentLambda(String label, Function0 onAction, boolean enabled, String description, boolean selected, String icon, Function3 content, int changed, int defaultMask) {

        this.label = label;
        this.onAction = onAction;
        this.enabled = enabled;
        this.description = description;
        this.selected = selected;
        this.icon = icon;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit before updateChangedFlags forces ScreenContent to run its body
        // instead of skipping when its inputs look unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        VoiceNoteScreens.ScreenContent(label, onAction, enabled, description, selected, icon, content, composer, updatedChanged, defaultMask);
        return Unit.INSTANCE;
    }
}
