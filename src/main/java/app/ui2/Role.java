package app.ui2;

/**
 * The two roles a provider serves: speech recognition and the language model.
 */
public enum Role {
    Asr,
    Llm
}
