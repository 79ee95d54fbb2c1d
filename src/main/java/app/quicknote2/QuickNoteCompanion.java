package app.quicknote2;

public final class QuickNoteCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return QuickNoteSerializer.INSTANCE;
    }
}
