/*
 * Closed set of five verdict values, compared by identity as enum constants.
 */
package app.rewrite;

public enum ContextLeakVerdict {
    Expected,
    SourceChineseRenderingCorrection,
    RewriteChineseDigitDrift,
    MissingExpected,
    PreserveException
}
