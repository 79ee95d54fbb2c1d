/*
 * A Function1 callback run with a chosen FormType. It clears the held form value, then passes
 * NoteSessionManager.recordCorrection the note's id and a DeferredAction built from the manager,
 * note and form. The two switch branches differ only in the last DeferredAction argument: 0 when
 * variant is 0, and 1 for any other value.
 */
package app.quicknote2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FormActionHandler implements Function1 {
    public final NoteSessionManager controller;
    public final QuickNote note;

    public FormActionHandler(NoteSessionManager noteSessionManager, QuickNote note, R.Z_2 mutableState, int i) {
        this.variant = i;
        this.controller = noteSessionManager;
        this.note = note;
        this.formHolder = mutableState;
    }

    public final R.Z_2 formHolder;
    // Selects which deferred action variant gets scheduled.
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NoteSessionManager noteSessionManager = this.controller;
        QuickNote note = this.note;
        R.Z_2 mutableState = this.formHolder;
        // Variant 0 is the only special case; any other value, for example 2, takes the default
        // branch and schedules DeferredAction variant 1.
        switch (this.variant) {
            case 0:
                // A null argument passes this cast and is then rejected by checkNotNullParameter
                // under the name "form"; a non-FormType argument fails here with
                // ClassCastException.
                FormType formType = (FormType) obj;
                Intrinsics.checkNotNullParameter(formType, "form");
                R.R0_2 provider = VoiceNoteScreens.localRecordingScope;
                // The form holder is set to null before the correction is recorded, on both
                // branches.
                mutableState.setValue(null);
                noteSessionManager.recordCorrection(note.id, new DeferredAction(noteSessionManager, note, formType, 0));
                break;
            default:
                FormType formType2 = (FormType) obj;
                Intrinsics.checkNotNullParameter(formType2, "form");
                R.R0_2 provider2 = VoiceNoteScreens.localRecordingScope;
                mutableState.setValue(null);
                noteSessionManager.recordCorrection(note.id, new DeferredAction(noteSessionManager, note, formType2, 1));
                break;
        }
        return unit;
    }
}
