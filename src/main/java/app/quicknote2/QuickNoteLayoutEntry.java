package app.quicknote2;

/**
 * An entry of a quick note's layout choice, shown by its label (keyboard.ui.ContentLambda kind 1) as
 * a row of the note's layout menu (quicknote2.ContentLambda kind 0), which can be picked while enabled.
 */
public final class QuickNoteLayoutEntry {
    public final String label;
    public final boolean enabled;

    public QuickNoteLayoutEntry(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
