// Stand-in for androidx.compose.ui.unit.TextUnitType under the minified name: a = equals of two raw types.
package X0;

public final class n_2 {
    private n_2() {
    }

    /** TextUnitType.equals */
    public static boolean a(long type, long other) {
        return type == other;
    }
}
