/*
 * Returns the shared CipherMetadataSerializer instance as this type's serializer.
 */
package app.export;

public final class CipherMetadataCompanion {

    public final X3.a_2 serializer() {
        return CipherMetadataSerializer.INSTANCE;
    }
}
