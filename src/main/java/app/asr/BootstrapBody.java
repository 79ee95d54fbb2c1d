package app.asr;

import app.voice.Alignment;

/** The keyboard mode a voice state change resolves to, and whether the requested mode was taken. */
public final class BootstrapBody {
    public final Alignment mode;
    public final boolean changed;

    public BootstrapBody(Alignment mode, boolean changed) {
        this.mode = mode;
        this.changed = changed;
    }
}
