package app.quicknote2;

/**
 * The quick-note screens' file: their shared composition locals and state setters (the files also
 * call it AppGlobals).
 */
public final class VoiceNoteScreens {
    /** The recording scope the note screens read; null until a screen provides one. */
    public static final R.R0_2 localRecordingScope = new R.R0_2(new DefaultValueProvider(17));

    /** The setter of a screen's boolean state (a sheet, picker or dialog shown or not). */
    public static void setStateFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /** As setStateFlag, for the states the permission flow keeps. */
    public static void setStateBoolean(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    private VoiceNoteScreens() {
    }
}
