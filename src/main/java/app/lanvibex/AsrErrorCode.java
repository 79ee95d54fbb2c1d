/*
 * Error kinds carried by AsrException in its errorCode field.
 */
package app.lanvibex;

public enum AsrErrorCode {
    ModelMissing,
    ModelIncomplete,
    ModelChecksumFailed,
    RuntimeUnavailable,
    DecodeFailed,
    RecognitionTimeout,
    EmptyTranscript,
    LowQualityTranscript,
    OutOfMemory,
    Cancelled
}
