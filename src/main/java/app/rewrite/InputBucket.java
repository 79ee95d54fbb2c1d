/*
 * Input categories: Skip, two heavy kinds, three low-filler length bands.
 */
package app.rewrite;

public enum InputBucket {
    Skip,
    SelfCorrectionHeavy,
    FillerHeavy,
    LowFillerShort,
    LowFillerMedium,
    LowFillerLong
}
