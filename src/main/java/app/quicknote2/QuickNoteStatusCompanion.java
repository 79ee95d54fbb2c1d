/*
 * Returns the NoteWorkflowState serializer, read from that enum's shared serializerLazy value.
 */
package app.quicknote2;

public final class QuickNoteStatusCompanion {
    public final X3.a_2 serializer() {
        return X3.a_2.of((kotlinx.serialization.KSerializer) ((o3.f_2) NoteWorkflowState.serializerLazy).getValue());
    }
}
