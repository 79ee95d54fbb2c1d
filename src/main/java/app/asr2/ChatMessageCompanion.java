/*
 * Returns the shared ChatMessageSerializer so callers can reach it through ChatMessage.Companion.
 */
package app.asr2;

public final class ChatMessageCompanion
{

    public final X3.a_2 serializer()
    {
        return ChatMessageSerializer.instance;
    }
}
