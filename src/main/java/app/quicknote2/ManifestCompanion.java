/*
 * serializer() returns the shared QuickNoteTermUndoSerializer.INSTANCE on every call.
 */
package app.quicknote2;

import kotlinx.serialization.KSerializer;

public final class ManifestCompanion {
    public final KSerializer serializer() {
        return QuickNoteTermUndoSerializer.INSTANCE;
    }
}
