/*
 * Returns a serializer that X3.a_2.of builds around QuickNoteSerializer.INSTANCE.
 */
package app.quicknote2;

public final class OccurrenceCompanion {
    public final X3.a_2 serializer() { return X3.a_2.of(QuickNoteSerializer.INSTANCE); }
}
