/*
 * Exposes CatalogCacheSerializer.INSTANCE as the serializer for CatalogCache.
 */
package app.settings;

import app.serialization.Serializer;

public final class CatalogCacheCompanion {
    public final Serializer serializer() {
        return CatalogCacheSerializer.INSTANCE;
    }
}
