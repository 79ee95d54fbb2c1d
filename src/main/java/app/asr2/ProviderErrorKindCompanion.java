/*
 * Reads serializerLazy's value and returns it as the enum's serializer.
 */
package app.asr2;

public final class ProviderErrorKindCompanion {
    public final X3.a_2 serializer() {
        return X3.a_2.of((kotlinx.serialization.KSerializer) ((o3.f_2) ProviderErrorKind.serializerLazy).getValue());
    }
}
