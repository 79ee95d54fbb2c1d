package app.quicknote2;

/**
 * The quick-note screens' shared composition locals.
 */
public final class VoiceNoteScreens {
    /** The recording scope the note screens read; null until a screen provides one. */
    public static final R.R0_2 localRecordingScope = new R.R0_2(new DefaultValueProvider(17));

    private VoiceNoteScreens() {
    }
}
