/*
 * Returns the shared ChatChoiceSerializer instance that converts ChatChoice values.
 */
package app.asr2;

public final class ChatChoiceCompanion {
    public final X3.a_2 serializer() {
        return ChatChoiceSerializer.instance;
    }
}
