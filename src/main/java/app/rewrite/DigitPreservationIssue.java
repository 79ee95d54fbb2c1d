package app.rewrite;

/**
 * Six named cases for classifying how digits were treated.
 */
public enum DigitPreservationIssue {
    Expected,
    LlmChineseDigitDrift,
    AsrSourceRenderingCorrection,
    SourceChineseDigit,
    MissingExpected,
    PreserveException;

    DigitPreservationIssue() {
    }
}
