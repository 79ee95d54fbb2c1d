/*
 * Captures the arguments of a VoiceNoteScreens.SettingItem call so the call can be made later. k
 * takes a composer and an Integer whose value is not used, then repeats the call with the saved
 * title, subtitle, modifier, time and mask.
 */
package app.quicknote2;

public final class HeaderContentLambda implements C3.d_2 {
    public final String title;
    public final String subtitle;
    public final d0.q_2 modifier;
    public final long timeMillis;
    public final int mask;
    public final int flags;


    public HeaderContentLambda(String title, String subtitle, d0.q_2 modifier, long timeMillis, int flags, int mask) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.timeMillis = timeMillis;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored flags before R.d_2.e0 converts them; the result becomes
        // SettingItem's changed argument.
        int changed = R.d_2.e0(this.flags | 1);
        VoiceNoteScreens.SettingItem(this.title, this.subtitle, this.modifier, this.timeMillis, composer, changed, this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
