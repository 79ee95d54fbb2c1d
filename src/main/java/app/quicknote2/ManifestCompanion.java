package app.quicknote2;

import X3.a_2;

public final class ManifestCompanion {
    /**
     * Always returns the shared QuickNoteTermUndoSerializer.INSTANCE, never a new serializer.
     */
    public final a_2 serializer() {
        return QuickNoteTermUndoSerializer.INSTANCE;
    }
}
