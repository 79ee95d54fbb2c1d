package app.actions;

/** An editor action given by its own code (EditorInfo.actionId), performed as that code. */
public final class CodeAction implements Action {
    public final int code;

    public CodeAction(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CodeAction && ((CodeAction) other).code == code);
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "CodeAction(code=" + code + ")";
    }
}
