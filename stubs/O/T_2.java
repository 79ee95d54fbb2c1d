// Stand-in for androidx.compose.material3.ColorSchemeKt's LocalColorScheme (MaterialTheme.colorScheme reads it).
package O;

public final class T_2 {
    public static final R.R0_2 a = new R.R0_2(Q_2::light);

    private T_2() {
    }
}
