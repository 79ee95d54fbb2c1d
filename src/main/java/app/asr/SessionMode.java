package app.asr;

/** What a dictation does with its text: plain input, a voice edit of the selection, or a translation. */
public enum SessionMode {
    Normal,
    Edit,
    Translation
}
