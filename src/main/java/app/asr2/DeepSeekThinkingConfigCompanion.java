/*
 * Returns the singleton DeepSeekThinkingConfigSerializer through the config's Companion field.
 */
package app.asr2;

public final class DeepSeekThinkingConfigCompanion
{

    public final X3.a_2 serializer()
    {
        return DeepSeekThinkingConfigSerializer.INSTANCE;
    }
}
