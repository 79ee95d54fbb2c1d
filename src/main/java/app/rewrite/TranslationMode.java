/*
 * Seven routes covering verbatim passthrough, translation, editing and automatic cleaning, as enum
 * constants.
 */
package app.rewrite;

public enum TranslationMode {
    VerbatimPassthrough,
    TranslationCompatible,
    TranslationQwenFast,
    TranslationLatency,
    EditCompatible,
    EditQwenFast,
    CleanV3Auto;

    TranslationMode() {
    }
}
