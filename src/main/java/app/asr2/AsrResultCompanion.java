/*
 * Gives callers the single AsrResultSerializer instance as the result type's serializer.
 */
package app.asr2;

public final class AsrResultCompanion {
    public final X3.a_2 serializer() {
        return AsrResultSerializer.INSTANCE;
    }
}
