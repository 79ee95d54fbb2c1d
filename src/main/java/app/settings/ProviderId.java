package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The speech and LLM providers the app knows, in the order that ProviderRegistry's built-in table
 * and its provider lists follow.
 */
public enum ProviderId {
    SiliconFlow,
    Groq,
    OpenAI,
    DeepSeek,
    Moonshot,
    ZhipuGlm,
    Qwen,
    VolcengineSpeech,
    VolcengineArk,
    AzureOpenAI,
    CustomAsr,
    CustomLlm;

    public static final EnumEntries<ProviderId> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProviderId> getEntries() {
        return entries;
    }
}
