/*
 * Lists the categories under which a span can be marked exempt.
 */
package app.rewrite;

public enum SpanExemption {
    Emoji,
    StartupFillerNoise,
    Punctuation,
    AlphanumericIdentifierBoundary,
    ArabicNumericPriority,
    ChineseCount,
    ChineseAmount;
}
