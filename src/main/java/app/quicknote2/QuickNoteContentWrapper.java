/*
 * Renders one of two text-field composables chosen by mode: 0 calls QuickNoteUiKt.NoteSearchField
 * and any other value calls VoiceInputUtils.ValueTextField. Both get the stored title, content
 * callback and flags.
 */
package app.quicknote2;

import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;
import kotlin.jvm.functions.Function1;

public final class QuickNoteContentWrapper implements C3.d_2 {

    public final int mode;
    public final String $title;
    public final Function1 $content;
    public final int $changed;

    public QuickNoteContentWrapper(String str, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.$title = str;
        this.$content = function1;
        this.$changed = i;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second argument must be an Integer; it is unboxed but not used, and any
                // other type throws ClassCastException.
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is forced on before R.d_2.e0 converts them; for
                // $changed 6 this passes 7.
                QuickNoteUiKt.NoteSearchField(this.$title, this.$content, composer, R.d_2.e0(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                R.p_2 composer2 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                VoiceInputUtils.ValueTextField(this.$title, this.$content, composer2, R.d_2.e0(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
