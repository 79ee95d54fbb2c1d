/*
 * Seven filler categories, ranging from None and Skip to SelfCorrectionHeavy.
 */
package app.rewrite;

public enum FillerCategory {
    None,
    Skip,
    LowFillerShort,
    LowFillerMedium,
    LowFillerLong,
    FillerHeavy,
    SelfCorrectionHeavy,
}
