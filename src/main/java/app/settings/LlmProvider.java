/*
 * Nine provider constants with no data beyond each name and ordinal.
 */
package app.settings;

public enum LlmProvider {
    OpenAI,
    DeepSeek,
    Moonshot,
    Groq,
    ZhipuGlm,
    SiliconFlow,
    Qwen,
    AzureOpenAI,
    Custom;

    LlmProvider() {
    }
}
