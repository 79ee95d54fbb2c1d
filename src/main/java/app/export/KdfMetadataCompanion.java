/*
 * Returns the shared KdfMetadataSerializer instance as the serializer for KdfMetadata.
 */
package app.export;

public final class KdfMetadataCompanion {
    public final X3.a_2 serializer() {
        return KdfMetadataSerializer.INSTANCE;
    }
}
