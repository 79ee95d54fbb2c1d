/*
 * Captures a modifier, a time and change flags for a deferred VoiceNoteScreens.ListDivider call. k
 * takes the composer, sets the low bit of the flags, converts them with R.d_2.e0 and makes the
 * call.
 */
package app.quicknote2;

public final class NoteContentLambda implements C3.d_2 {
    public final d0.q_2 state;
    public final long time;
    public final int changed;


    public NoteContentLambda(d0.q_2 modifier, long time, int changed) {
        this.state = modifier;
        this.time = time;
        this.changed = changed;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).getClass();
        int flags = R.d_2.e0(this.changed | 1);
        VoiceNoteScreens.ListDivider(this.state, this.time, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
