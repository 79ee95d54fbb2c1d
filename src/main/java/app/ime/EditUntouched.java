package app.ime;

/** The post outcome when the editor was not written to at all (for instance a composition that would not finish). */
public final class EditUntouched implements PostOutcome {
    public static final EditUntouched INSTANCE = new EditUntouched();

    private EditUntouched() {
    }

    @Override
    public String toString() {
        return "EditUntouched";
    }
}
