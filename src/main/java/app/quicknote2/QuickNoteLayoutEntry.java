package app.quicknote2;

/** An entry of a quick note's layout choice, shown by its label (ContentLambda kind 1). */
public final class QuickNoteLayoutEntry {
    public final String label;

    public QuickNoteLayoutEntry(String label) {
        this.label = label;
    }
}
