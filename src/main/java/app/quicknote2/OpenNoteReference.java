/*
 * Callable reference for opening a note. invoke takes a QuickNote and passes the captured note
 * state, the close callback, UiAction.OpenNote and the note's id to
 * VoiceNoteScreens.ensureShareState, then returns Unit.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function1;

public final class OpenNoteReference extends D3.j implements Function1 {

    public final R.Z_2 noteState;
    public final C3.a_2 onClose;


    public OpenNoteReference(R.Z_2 noteState, C3.a_2 onClose) {
        // The super arguments give arity 1, owner D3.k_2, the name openNote and its signature
        // string.
        super(1, D3.k_2.class, "openNote", "QuickNoteScreen$openNote(Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function0;Lcom/prirofen/android/quicknote/QuickNote;)V", 0);
        this.noteState = noteState;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickNote note = (QuickNote) obj;
        D3.l_2.f(note, "p0");
        R.Z_2 noteState = this.noteState;
        R.R0_2 recordingScope = VoiceNoteScreens.localRecordingScope;
        VoiceNoteScreens.ensureShareState(noteState, this.onClose, UiAction.OpenNote, note.id, null, 16);
        return kotlin.Unit.INSTANCE;
    }
}
