/*
 * serializer() returns the same QuickNoteSegmentSerializer.INSTANCE on every call.
 */
package app.quicknote2;

public final class Serializer {
    public final X3.a_2 serializer() {
        return QuickNoteSegmentSerializer.INSTANCE;
    }
}
