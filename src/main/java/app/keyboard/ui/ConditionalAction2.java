/*
 * Guards an action behind two checks. The dispatcher is called with the view token, and only on a
 * true result is the input session asked to auto-commit. The wrapped action runs only after a
 * successful commit, and the commit result is returned to the caller boxed as a Boolean.
 */
package app.keyboard.ui;

public final class ConditionalAction2 implements C3.ActionCallback {
    public final int kind;
    public final app.keyboard.ActionDispatcher state;
    public final KeyboardViewToken flag;
    public final InputSession reader;
    public final C3.ActionCallback action;

    public ConditionalAction2(app.keyboard.ActionDispatcher state, KeyboardViewToken flag, InputSession reader, C3.ActionCallback action, int kind) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
        this.reader = reader;
        this.action = action;
    }

    // Runs the action only when the dispatcher accepts the flag and the reader commits.
    @Override
    public final Object invoke() {
        boolean reader;
        // All four branches, including default for any kind other than 0, 1 and 2, run the same
        // steps, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                // The dispatcher result is cast and unboxed, so a null or non-Boolean return
                // throws here before any commit is tried.
                boolean trigger = (Boolean) this.state.invoke(this.flag);
                if (trigger) {
                    // Because of this if, tryAutoCommit is not called when the dispatcher returns
                    // false. The session is not touched in that case and the method returns false.
                    reader = this.reader.tryAutoCommit();
                } else {
                    reader = false;
                }
                if (reader) {
                    this.action.invoke();
                }
                return reader;
            case 1:
                boolean trigger2 = (Boolean) this.state.invoke(this.flag);
                if (trigger2) {
                    reader = this.reader.tryAutoCommit();
                } else {
                    reader = false;
                }
                if (reader) {
                    this.action.invoke();
                }
                return reader;
            case 2:
                boolean trigger3 = (Boolean) this.state.invoke(this.flag);
                if (trigger3) {
                    reader = this.reader.tryAutoCommit();
                } else {
                    reader = false;
                }
                if (reader) {
                    this.action.invoke();
                }
                return reader;
            default:
                boolean trigger4 = (Boolean) this.state.invoke(this.flag);
                if (trigger4) {
                    reader = this.reader.tryAutoCommit();
                } else {
                    reader = false;
                }
                if (reader) {
                    this.action.invoke();
                }
                return reader;
        }
    }
}
