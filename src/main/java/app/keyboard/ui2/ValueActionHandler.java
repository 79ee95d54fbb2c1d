/*
 * Pairs one payload with a float and forwards both to one of two composables. Variant 0 passes the
 * payload as a d0.q_2 to NoteUiUtils.drawTintedIcon; every other variant passes it as a String to
 * VoiceOverlayKt.hintRow.
 */
package app.keyboard.ui2;

import app.navigation.NoteUiUtils;
import kotlin.Unit;

public final class ValueActionHandler implements C3.d_2 {
    public final int variant;
    public final Object payload;
    public final float dimension;
    public final int changed;

    /**
     * The payload's type must match the variant, because k casts it without checking and a
     * mismatch throws ClassCastException.
     */
    public ValueActionHandler(Object payload, float dimension, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.dimension = dimension;
        this.changed = changed;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                NoteUiUtils.drawTintedIcon((d0.q_2) this.payload, this.dimension, (R.p_2) p0, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                VoiceOverlayKt.hintRow((String) this.payload, this.dimension, (R.p_2) p0, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
