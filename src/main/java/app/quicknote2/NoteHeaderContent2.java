/*
 * Emits header content for a note by passing a click action, an enabled flag and
 * ButtonComposables.slotSave to O.O0_2.i. The action is cached in the composer and rebuilt only
 * when the note state, the open callback or the note changes.
 */
package app.quicknote2;

import app.keyboard.ui.DeferredAction;
import kotlin.jvm.functions.Function3;

public final class NoteHeaderContent2 implements Function3 {
    public final R.Z_2 noteState;
    public final C3.a_2 onOpen;

    public final QuickNote note;
    public final boolean showHeader;


    public NoteHeaderContent2(boolean showHeader, R.Z_2 noteState, C3.a_2 onOpen, QuickNote note) {
        this.showHeader = showHeader;
        this.noteState = noteState;
        this.onOpen = onOpen;
        this.note = note;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z.k0_2 rowScope = (z.k0_2) obj;
        R.p_2 composer = (R.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        D3.l_2.f(rowScope, "$this$NoteHeader");
        // When changed masked with 0x11 equals 16 (bit 0x10 set, bit 0x01 clear) and composer.E()
        // is true, nothing is emitted and composer.S() is called instead.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            // The content is enabled only while showHeader is false.
            boolean enabled = !showHeader;
            composer.Y(2093916215);
            R.Z_2 noteState = this.noteState;
            boolean stateChanged = composer.g(noteState);
            C3.a_2 onOpen = this.onOpen;
            boolean callbackChanged = stateChanged | composer.g(onOpen);
            QuickNote note = this.note;
            boolean invalid = callbackChanged | composer.i(note);
            // The value stored earlier is read back from the composer. It is replaced when any
            // input changed or when it is R.l_2.a, and the new action is stored with i0 so the
            // next pass can reuse it.
            Object action = composer.O();
            // Recreate the click action only when its inputs changed
            if (invalid || action == R.l_2.a) {
                action = new DeferredAction(note, noteState, onOpen, 15);
                composer.i0(action);
            }
            C3.a_2 onClick = (C3.a_2) action;
            composer.q(false);
            O.O0_2.i(onClick, null, enabled, null, null, null, null, null, null, ButtonComposables.slotSave, composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
