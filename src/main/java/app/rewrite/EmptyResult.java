package app.rewrite;

/** The edit phrase names no ordinal or scoped span (第二句, 上一段, 这句), so the quoted-text fallback runs. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
