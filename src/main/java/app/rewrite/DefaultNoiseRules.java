/*
 * Fixes defaultLevel at zero during class initialisation, the same step that passes seven
 * SpanExemption constants to p3.o_2.j0.
 */
package app.rewrite;

public abstract class DefaultNoiseRules {
    public static final int defaultLevel;

    static {
        defaultLevel = 0;
        p3.o_2.j0(new SpanExemption[]{SpanExemption.Emoji, SpanExemption.StartupFillerNoise, SpanExemption.Punctuation,
                SpanExemption.AlphanumericIdentifierBoundary, SpanExemption.ArabicNumericPriority,
                SpanExemption.ChineseCount, SpanExemption.ChineseAmount});
    }
}
