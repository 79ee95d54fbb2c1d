/*
 * Two matching modes, each carrying an int: Exact 0, UserAsciiCaseFold 1.
 */
package app.rewrite;

public enum MatchMode {
    Exact(0),
    UserAsciiCaseFold(1);

    public final int value;

    MatchMode(int value) {
        this.value = value;
    }
}
