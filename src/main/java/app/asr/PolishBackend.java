/*
 * Names two polish backends, each with a prompt key and a native key; OpenAiRealtime uses one
 * string for both.
 */
package app.asr;

public enum PolishBackend {
    QwenMessage("qwen_message_polish", "qwen_message_native_polish"),
    OpenAiRealtime("openai_realtime", "openai_realtime");

    public final String promptKey;
    public final String nativeKey;

    PolishBackend(String promptKey, String nativeKey) {
        this.promptKey = promptKey;
        this.nativeKey = nativeKey;
    }
}
