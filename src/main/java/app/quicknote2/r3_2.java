package app.quicknote2;

/**
 * An entry of the overflow menu ContentLambda kind 0 draws (no file builds one): its label a, the
 * menu row's text (G2.d3_2 kind 1), and b, whether the row can be picked.
 */
public final class r3_2 {
    public final String a;
    public final boolean b;

    public r3_2(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
