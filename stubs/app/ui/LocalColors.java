// Stand-in for androidx.compose.material3.ContentColorKt's LocalContentColor under the invented name app.ui.LocalColors.contentColor (the local O.d0_2.a; its value is a boxed k0.t_2).
package app.ui;

public final class LocalColors {
    public static final R.R0_2 contentColor = O.d0_2.a;

    private LocalColors() {
    }
}
