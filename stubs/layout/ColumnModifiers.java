// Stand-in for androidx.compose.foundation.layout.SizeKt (fillMaxWidth) under the invented name layout.ColumnModifiers.
package layout;

public final class ColumnModifiers {
    private ColumnModifiers() {
    }

    /** Modifier.fillMaxWidth() */
    public static d0.q_2 fillWidth(androidx.compose.ui.Modifier modifier) {
        return modifier.h(androidx.compose.foundation.layout.c_2.a);
    }
}
