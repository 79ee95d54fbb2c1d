/*
 * Re-runs AppSupport.labeledCheckbox with the captured title, enabled flag, content callback,
 * subtitle and checked flag on the composer it receives, and returns Unit.
 */
package app.ui2;

import C3.Action2;
import C3.ActionCallback;
import R.ComposeHelpers;
import R.Composer;
import kotlin.Unit;

public final class SettingsRowLambda implements Action2 {
    public final String title;
    public final boolean enabled;
    public final ActionCallback content;
    public final String subtitle;
    public final boolean checked;
    public final int changedBits;
    public final int defaultBits;

    public SettingsRowLambda(String title, boolean enabled, ActionCallback content, String subtitle, boolean checked, int changedBits, int defaultBits) {
        this.title = title;
        this.enabled = enabled;
        this.content = content;
        this.subtitle = subtitle;
        this.checked = checked;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer mainContainerBackground = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unboxed and then ignored. What reaches updateChangedFlags
        // is changedBits ORed with 1, so 8 becomes 9, and defaultBits is passed through unchanged.
        AppSupport.labeledCheckbox(this.title, this.enabled, this.content, this.subtitle, this.checked, mainContainerBackground, ComposeHelpers.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
