// Stand-in for androidx.compose.material3.ContentColorKt's LocalContentColor under an invented name (the same local as O.d0_2.a; its value is a boxed k0.t_2).
package app.ui;

public final class LocalContentColor {
    public static final R.R0_2 INSTANCE = O.d0_2.a;
    public static final R.R0_2 Key = O.d0_2.a;

    private LocalContentColor() {
    }

    /** LocalContentColor.current: the colour value in this composition */
    public static long current(Object composer) {
        return ((k0.t_2) ((androidx.compose.runtime.Composer) composer).consume(INSTANCE)).a;
    }
}
