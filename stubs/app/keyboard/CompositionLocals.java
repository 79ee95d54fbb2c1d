// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt under an invented name: localDensity is LocalDensity.
package app.keyboard;

public final class CompositionLocals {
    public static final R.R0_2 localDensity = D0.y0_2.f;

    private CompositionLocals() {
    }
}
