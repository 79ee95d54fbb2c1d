/*
 * Marks whether a lexicon entry comes from the user or is builtin, with a numeric code.
 */
package app.rewrite;

public enum EntrySource {
    User(0),
    Builtin(1);

    public static final androidx.lifecycle.U_2 byCode = new androidx.lifecycle.U_2(26);

    public final int code;

    EntrySource(int code) {
        this.code = code;
    }
}
