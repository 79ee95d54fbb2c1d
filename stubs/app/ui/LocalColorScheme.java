// Stand-in for androidx.compose.material3.ColorSchemeKt's LocalColorScheme under an invented name (the same local as O.T_2.a; its value is an O.Q_2).
package app.ui;

public final class LocalColorScheme {
    public static final R.R0_2 provider = O.T_2.a;

    private LocalColorScheme() {
    }
}
