/*
 * Keeps the arguments of one KeyboardUtils.KeyPressText call and repeats it with the composer
 * given to k. Both mode branches make the same call with the same stored values and differ only in
 * whether modifier is read through a local, so mode does not change what is called.
 */
package app.keyboard.ui2;

import app.quicknote2.KeyboardUtils;

// Recomposition lambda that re-invokes KeyPressText.
public final class ToolbarFunction implements C3.d_2 {
    /**
     * Set from the constructor's last parameter; k switches on it, with 0 taking the first case
     * and any other value the default.
     */
    public final int mode;
    public final String text;
    public final d0.q_2 modifier;
    public final String label;
    public final float fontSize;
    public final boolean enabled;
    public final boolean selected;
    public final C3.a_2 content;
    public final float startPadding;
    public final float endPadding;
    public final float spacing;
    public final Z.a_2 trailingContent;
    /**
     * flags and changedFlags are the two flag ints passed through R.d_2.e0; maxLines follows them
     * as a raw int.
     */
    public final int flags;
    public final int changedFlags;
    public final int maxLines;

    public ToolbarFunction(String text, d0.q_2 modifier, String label, float fontSize, boolean enabled, boolean selected, C3.a_2 content, float startPadding, float endPadding, float spacing, Z.a_2 trailingContent, int flags, int changedFlags, int maxLines, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.fontSize = fontSize;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.spacing = spacing;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.maxLines = maxLines;
    }

    /**
     * The int passed with the composer is unboxed and ignored in both branches.
     */
    @Override public final Object k(Object obj, Object obj2) { switch (mode) { case 0: {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 set before R.d_2.e0 while changedFlags does not; for example, flags 8
        // goes in as 9.
        int updatedChangedFlags = R.d_2.e0(flags | 1);
        int updatedChangedFlags2 = R.d_2.e0(changedFlags);
        d0.q_2 modifier = this.modifier;
        Z.a_2 trailingContent = this.trailingContent;
        int maxLines2 = maxLines;
        KeyboardUtils.KeyPressText(text, modifier, label, fontSize, enabled, selected, content, startPadding, endPadding, spacing, trailingContent, composer, updatedChangedFlags, updatedChangedFlags2, maxLines2);
        return kotlin.Unit.INSTANCE;
    }

        default: {
        R.p_2 composer2 = (R.p_2) obj;
        ((Integer) obj2).intValue();
        int updatedChangedFlags3 = R.d_2.e0(flags | 1);
        int updatedChangedFlags4 = R.d_2.e0(changedFlags);
        Z.a_2 trailingContent2 = this.trailingContent;
        int maxLines3 = maxLines;
        KeyboardUtils.KeyPressText(text, this.modifier, label, fontSize, enabled, selected, content, startPadding, endPadding, spacing, trailingContent2, composer2, updatedChangedFlags3, updatedChangedFlags4, maxLines3);
        return kotlin.Unit.INSTANCE;
    }
    }}
}
