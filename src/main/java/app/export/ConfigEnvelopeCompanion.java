/*
 * Returns the shared ConfigEnvelopeSerializer instance as this type's serializer.
 */
package app.export;

public final class ConfigEnvelopeCompanion {
    public final X3.a_2 serializer() {
        return ConfigEnvelopeSerializer.INSTANCE;
    }
}
