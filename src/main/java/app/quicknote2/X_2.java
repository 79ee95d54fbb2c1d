package app.quicknote2;

/**
 * The page state the overflow menu of ContentLambda kind 0 reads (no file builds one): q, the
 * value the menu's second row stands for; the row shows only while q is set.
 */
public final class X_2 {
    public final Object q;

    public X_2(Object q) {
        this.q = q;
    }
}
