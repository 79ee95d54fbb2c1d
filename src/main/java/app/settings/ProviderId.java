package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The speech and LLM providers the app knows. Callers read ordinals: 0 Groq, 1 OpenAI,
 * 5 ZhipuGlm, 6 Qwen (CatalogVerifier's paths, AsrSettingsContent's realtime routes).
 */
public enum ProviderId {
    Groq,
    OpenAI,
    SiliconFlow,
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
