/*
 * Collector callback whose behaviour depends on kind. Kind 0 takes an o3.i_2 value and, when its d
 * is true, stores into state whether its number e is at most 32. Any other kind treats the value
 * as a Boolean and, when it is true, calls b() on the C3.a_2 held in state.
 */
package app.quicknote2;

public final class ReviewStateListener implements R3.g_2 {
    public final int kind;
    public final R.Z_2 state;

    public ReviewStateListener(R.Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, s3.d_2 completion) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        R.Z_2 target = this.state;
        switch (this.kind) {
            case 0:
                o3.i_2 pair = (o3.i_2) obj;
                boolean active = ((Boolean) pair.d).booleanValue();
                int amount = ((Number) pair.e).intValue();
                if (active) {
                    // Example: (true, 32) stores true and (true, 33) stores false, while a false
                    // flag leaves state unchanged.
                    boolean compact = amount <= 32;
                    R.R0_2 local = VoiceNoteScreens.localRecordingScope;
                    target.setValue(Boolean.valueOf(compact));
                }
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    ((C3.a_2) target.getValue()).b();
                }
                break;
        }
        return unit;
    }
}
