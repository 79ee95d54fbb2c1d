package app.rewrite;

/**
 * Subject area a BuiltinTerm is filed under, from Generic to LlmAi.
 */
public enum TermDomain {
    Generic,
    CodeAi,
    Cloud,
    DevTools,
    Brand,
    LlmAi;

    TermDomain() {
    }
}
