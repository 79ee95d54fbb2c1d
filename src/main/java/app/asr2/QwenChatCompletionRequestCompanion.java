/*
 * Returns the singleton QwenChatCompletionRequestSerializer through the request's Companion field.
 */
package app.asr2;

public final class QwenChatCompletionRequestCompanion
{

    public final X3.a_2 serializer()
    {
        return QwenChatCompletionRequestSerializer.INSTANCE;
    }
}
