// Stands in for androidx.compose.ui.focus.FocusDirection (its boxed value) under an invented name:
// value is the direction (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit).
package app.focus;

public final class FocusEvent {
    public final int value;

    public FocusEvent(int value) {
        this.value = value;
    }

    /** FocusDirection equality of two unboxed values. */
    public static boolean matches(int direction, int other) {
        return direction == other;
    }
}
