// Stand-in for androidx.compose.material3.TypographyKt's LocalTypography (MaterialTheme.typography reads it).
package O;

public final class m3_2 {
    public static final R.R0_2 a = new R.R0_2(l3::new);

    private m3_2() {
    }
}
