/*
 * Returns the shared QuickNoteLayoutSerializer instance as its X3.a_2 serializer.
 */
package app.quicknote2;

public final class QuickNoteLayoutCompanion {
    public final X3.a_2 serializer() {
        return QuickNoteLayoutSerializer.INSTANCE;
    }
}
