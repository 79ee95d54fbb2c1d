package app.quicknote2;

import kotlinx.serialization.KSerializer;

public final class ManifestNoteCompanion {
    /**
     * Returns the shared ManifestNoteSerializer.INSTANCE, so a manifest's notes list decodes each entry with it.
     */
    public final KSerializer serializer() {
        return ManifestNoteSerializer.INSTANCE;
    }
}
