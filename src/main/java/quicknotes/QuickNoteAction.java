package quicknotes;

/**
 * The actions of the recording notification, in the order QuickNoteService switches on: 0 pauses,
 * 1 resumes, 2 finishes. label is the button text.
 */
public enum QuickNoteAction {
    Pause("暂停"),
    Resume("继续"),
    Finish("完成");

    public static final v3.a_2 entries = v3.a_2.of(values());

    public final String label;

    QuickNoteAction(String label) {
        this.label = label;
    }
}
