/*
 * Keeps the arguments of one VoiceInputComposables.VoiceActionSlot call and repeats that call with
 * the composer passed to k, ignoring the int that comes with it.
 */
package app.keyboard.ui2;

// Recomposition lambda that re-invokes EnhanceModeChip.
public final class ScreenContentFunction implements C3.d_2 {
    public final boolean enabled;
    public final C3.a_2 onAction;
    public final boolean isExpanded;
    public final d0.q_2 modifier;
    public final int flags;
    public final int changedFlags;

    public ScreenContentFunction(boolean enabled, C3.a_2 onAction, boolean isExpanded, d0.q_2 modifier, int flags, int changedFlags) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.isExpanded = isExpanded;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override public final Object k(Object obj, Object obj2) { R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Only flags gets bit 0 set and passes through R.d_2.e0; changedFlags reaches
        // VoiceActionSlot exactly as stored. For example, flags 2 goes in as 3 before R.d_2.e0.
        int updatedChangedFlags = R.d_2.e0(flags | 1);
        d0.q_2 m = modifier;
        int changed = changedFlags;
        VoiceInputComposables.VoiceActionSlot(enabled, onAction, isExpanded, m, composer, updatedChangedFlags, changed);
        return kotlin.Unit.INSTANCE;
    }
}
