/*
 * Holder whose serializer() returns the shared QuickNoteChunkSerializer instance.
 */
package app.quicknote2;

public final class QuickNoteChunkCompanion {
    public final X3.a_2 serializer() {
        return QuickNoteChunkSerializer.INSTANCE;
    }
}
