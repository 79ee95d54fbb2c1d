// Stands in for Compose's Int.sp (androidx.compose.ui.unit) under an invented name, handing on to the TextUnit stand-in.
package app.ui2;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return X0.TextUnitBits.f((float) value);
    }
}
