package app.keyboard.ui2;

/**
 * The link handler the hint popup's content gets: it hands a link on to the handler above it, and a
 * link that cannot be opened from the keyboard's window (no handler, or no activity to take it) is
 * dropped rather than ending the input method.
 */
public final class KeyboardSettingsProvider implements D0.i1_2 {
    public final D0.i1_2 current;

    public KeyboardSettingsProvider(D0.i1_2 current) {
        this.current = current;
    }

    @Override
    public final void a(String uri) {
        if (this.current == null) {
            return;
        }
        try {
            this.current.a(uri);
        } catch (RuntimeException e) {
            // No activity to open it: the tap does nothing.
        }
    }
}
