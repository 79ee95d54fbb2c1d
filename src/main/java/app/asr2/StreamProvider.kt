package app.asr2

/**
 * The dialect of a streamed chat completion as the page plan sends it: how thinking is switched off
 * (DASHSCOPE: `enable_thinking`, the request kind NoteLlmClient encodes for Qwen's thinking models;
 * BAILIAN: the `thinking` object, as for DeepSeek; DOUBAO: no field) and where each event carries its
 * text ([deltaPath], OpenAI-compatible chunks for all three).
 */
enum class StreamProvider(val deltaPath: List<String>) {
    DASHSCOPE(listOf("choices", "0", "delta", "content")),
    BAILIAN(listOf("choices", "0", "delta", "content")),
    DOUBAO(listOf("choices", "0", "delta", "content")),
}
