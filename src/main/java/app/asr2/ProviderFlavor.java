/*
 * Kinds of chat-model provider that an LlmConfig can be tagged with.
 */
package app.asr2;

public enum ProviderFlavor {
    OpenAiCompatible,
    Qwen,
    DeepSeek
}
