/*
 * Keeps every argument of one VoiceInputComposables.VoiceStateLabel call (a session snapshot, five
 * booleans, three content blocks, a layout spec and a modifier) plus two flag ints, and repeats
 * that call with the composer handed to k.
 */
package app.keyboard.ui2;

import app.asr.SessionSnapshot;

// Recomposition lambda that re-invokes VoiceStateLabel.
public final class FormContentFunction implements C3.d_2 {
    public final SessionSnapshot uiState;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean selected;
    public final C3.a_2 leadingContent;
    public final C3.a_2 trailingContent;
    public final C3.a_2 bottomContent;
    public final VoiceKeyboardLayoutSpec scrollState;
    public final d0.q_2 modifier;
    /**
     * First flag int of the call; k sets its bit 0 before passing it through R.d_2.e0.
     */
    public final int flags;
    /**
     * Second flag int; k passes it through R.d_2.e0 without setting any bit.
     */
    public final int changedFlags;

    public FormContentFunction(SessionSnapshot uiState, boolean showHeader, boolean showFooter, boolean enabled, boolean expanded, boolean selected, C3.a_2 leadingContent, C3.a_2 trailingContent, C3.a_2 bottomContent, VoiceKeyboardLayoutSpec scrollState, d0.q_2 modifier, int flags, int changedFlags) {
        this.uiState = uiState;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.enabled = enabled;
        this.expanded = expanded;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * The int argument is unboxed and dropped; only the stored flags reach the call.
     */
    @Override public final Object k(Object obj, Object obj2) { R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        int updatedChangedFlags = R.d_2.e0(flags | 1);
        int updatedChangedFlags2 = R.d_2.e0(changedFlags);
        VoiceKeyboardLayoutSpec scrollState = this.scrollState;
        d0.q_2 modifier = this.modifier;
        // Arguments follow the constructor's order, so a change to VoiceStateLabel's parameters
        // must be mirrored in the fields, the constructor and here.
        VoiceInputComposables.VoiceStateLabel(uiState, showHeader, showFooter, enabled, expanded, selected, leadingContent, trailingContent, bottomContent, scrollState, modifier, composer, updatedChangedFlags, updatedChangedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
