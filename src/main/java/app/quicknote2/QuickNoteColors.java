package app.quicknote2;

/** The quick-note screens' colours that their labels name (the delete label's red). */
public final class QuickNoteColors {
    public static final long destructive = k0.t_2.d(0xFFC62828);

    private QuickNoteColors() {
    }
}
