package app.asr2;

/**
 * How a note LLM call controls the model's thinking, decided from the provider flavour, the model
 * and the purpose: the official service, a Qwen or DeepSeek model with thinking switched off, a
 * purpose that never asks for it, or a provider that offers no switch. The label is what the
 * thinking diagnostics print.
 */
public enum ProviderKind {
    Official("official"),
    Unsupported("unsupported"),
    NotRequested("not_requested"),
    QwenDisabled("qwen_disabled"),
    DeepSeekDisabled("deepseek_disabled");

    public final String label;

    ProviderKind(String label) {
        this.label = label;
    }
}
