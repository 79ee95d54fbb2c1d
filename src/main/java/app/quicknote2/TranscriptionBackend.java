/*
 * Three transcription backends; declaration order fixes each ordinal.
 */
package app.quicknote2;

public enum TranscriptionBackend {
    Services,
    LocalModel,
    Record
}
