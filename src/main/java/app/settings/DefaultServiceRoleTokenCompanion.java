/*
 * Exposes the shared DefaultServiceRoleTokenSerializer instance as this type's serializer.
 */
package app.settings;

import kotlinx.serialization.KSerializer;

public final class DefaultServiceRoleTokenCompanion {
    public final KSerializer serializer() {
        return DefaultServiceRoleTokenSerializer.INSTANCE;
    }
}
