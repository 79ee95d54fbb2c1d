/*
 * Returns the singleton TestChatMessageSerializer through the message's Companion.
 */
package app.asr2;

public final class TestChatMessageCompanion
{

    public final X3.a_2 serializer()
    {
        return TestChatMessageSerializer.INSTANCE;
    }
}
