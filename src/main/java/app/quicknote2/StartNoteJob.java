/*
 * Coroutine step that moves the screen onward from the Generating route once a note is present. It
 * hands the controller, the text, route, repository and mode holders, the Product route and the
 * current text to VoiceNoteScreens.updateSelection. A non-blank note always proceeds. A blank one
 * is skipped while its status is busy, while its id is in the set holder, or while its id is the
 * recording state's noteId.
 */
package app.quicknote2;

import java.util.Set;

public final class StartNoteJob extends u3.i_2 implements C3.d_2 {
    public final R.Z_2 selectedFlow;
    public final R.Z_2 modeFlow;
    public final R.Z_2 setFlow;
    public final QuickNote note;
    public final NoteSessionManager controller;
    public final R.Z_2 stateFlow;
    public final R.Z_2 textFlow;
    public final R.Z_2 repository;

    public StartNoteJob(QuickNote note, R.Z_2 stateHolder, R.Z_2 setHolder, R.Z_2 mutableState, NoteSessionManager noteSessionManager, R.Z_2 textHolder, R.Z_2 repositoryHolder, R.Z_2 modeHolder, s3.d_2 continuation) {
        super(2, continuation);
        this.note = note;
        this.stateFlow = stateHolder;
        this.setFlow = setHolder;
        this.selectedFlow = mutableState;
        this.controller = noteSessionManager;
        this.textFlow = textHolder;
        this.repository = repositoryHolder;
        this.modeFlow = modeHolder;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        // Copies the note and all holders into a new job for the given continuation.
        return new StartNoteJob(this.note, this.stateFlow, this.setFlow, this.selectedFlow,
                this.controller, this.textFlow, this.repository, this.modeFlow, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((StartNoteJob) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        R.R0_2 localState = VoiceNoteScreens.localRecordingScope;
        // Any route other than Generating, or a null note, ends the step with no change.
        if (this.stateFlow.getValue() == ScreenRoute.Generating) {
            QuickNote note = this.note;
            if (note != null) {
                // A blank note that is still in progress or already queued is left alone.
                if (L3.q_2.I0(note.body)) {
                    if (VoiceNoteScreens.isBusy(note.status)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // For example, a blank note with id a, status not busy, an id set of {b} and a
                    // selected noteId of c passes both checks and reaches updateSelection.
                    Set set = (Set) this.setFlow.getValue();
                    String str = note.id;
                    if (set.contains(str)
                            || D3.l_2.a(((QuickNoteRecordingState) this.selectedFlow.getValue()).noteId, str)) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The target route is always Product.
                ScreenRoute editMode2 = ScreenRoute.Product;
                R.Z_2 textState = this.textFlow;
                // The text is read once here and passed as a value alongside its holder.
                String str2 = (String) textState.getValue();
                NoteSessionManager noteSessionManager = this.controller;
                R.Z_2 editState = this.stateFlow;
                R.Z_2 repositoryState = this.repository;
                R.Z_2 modeState = this.modeFlow;
                VoiceNoteScreens.updateSelection(noteSessionManager, textState, editState, repositoryState, modeState, editMode2, str2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
