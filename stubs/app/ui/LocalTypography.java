// Stand-in for androidx.compose.material3.TypographyKt's LocalTypography under an invented name (the same local as O.m3_2.a).
package app.ui;

public final class LocalTypography {
    public static final R.R0_2 provider = O.m3_2.a;

    private LocalTypography() {
    }
}
