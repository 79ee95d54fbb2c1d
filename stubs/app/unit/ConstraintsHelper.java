// Stand-in for androidx.compose.ui.unit.Constraints' members under the invented name app.unit.ConstraintsHelper (over the packed constraints of X0.a_2).
package app.unit;

public final class ConstraintsHelper {
    private ConstraintsHelper() {
    }

    /** Constraints.hasBoundedWidth */
    public static boolean hasBoundedWidth(long constraints) {
        return X0.a_2.d(constraints);
    }

    /** Constraints.maxWidth */
    public static int maxWidthPx(long constraints) {
        return X0.a_2.h(constraints);
    }

    /** Constraints.maxWidth */
    public static int widthPx(long constraints) {
        return X0.a_2.h(constraints);
    }
}
