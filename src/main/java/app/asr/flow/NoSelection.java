package app.asr.flow;

/** The value SharedState's third supplier gives when there is no selection. */
public final class NoSelection {
    public static final NoSelection INSTANCE = new NoSelection();

    private NoSelection() {
    }
}
