package app.quicknote2;

/**
 * Where a quick note is transcribed: by the cloud provider, or on the device (stored as
 * local_transcription).
 */
public enum TranscriptionMode {
    Cloud,
    Local
}
