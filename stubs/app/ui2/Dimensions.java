// Stands in for Compose's Int.sp (androidx.compose.ui.unit) and the Icons.Filled.Delete getter under the invented name app.ui2.Dimensions.
package app.ui2;

public final class Dimensions {
    private Dimensions() {
    }

    public static long sp(int value) {
        return X0.TextUnitBits.f((float) value);
    }

    /** Icons.Filled.Delete */
    public static q0.f_2 deleteIcon() {
        return icons.MaterialIcons.get("Filled.Delete");
    }
}
