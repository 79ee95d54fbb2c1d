/*
 * Exposes the shared StoredGrantSerializer instance as this type's serializer.
 */
package app.settings;

import kotlinx.serialization.KSerializer;

public final class StoredGrantCompanion {
    public final KSerializer serializer() {
        return StoredGrantSerializer.INSTANCE;
    }
}
