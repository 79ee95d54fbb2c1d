/*
 * Re-runs AppSupport.inputField with the label, value, hint, icon, enabled flag, modifier and
 * content captured at construction, plus the composer it receives, so the same call can be
 * repeated from a two-argument callback that returns Unit.
 */
package app.ui2;

import C3.Action2;
import R.ComposeHelpers;
import R.Composer;
import app.state2.ComposableLambda;
import d0.Modifier;
import kotlin.Unit;
import q0.ImageVector;

public final class InputFieldLambda implements Action2 {
    public final String label;
    public final String value;
    public final String hint;
    public final ImageVector icon;
    public final boolean enabled;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changedBits;
    public final int defaultBits;

    public InputFieldLambda(String label, String value, String hint, ImageVector icon, boolean enabled, Modifier modifier, ComposableLambda content, int changedBits, int defaultBits) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.icon = icon;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer mainContainerBackground = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String str = this.label;
        boolean enabled = this.enabled;
        // The incoming changed value is unboxed and dropped; changedBits ORed with 1 goes through
        // updateChangedFlags instead, so changedBits 4 becomes 5 before that call, and defaultBits
        // is passed through as stored.
        AppSupport.inputField(str, this.value, this.hint, this.icon, enabled, this.modifier, this.content, mainContainerBackground, ComposeHelpers.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
