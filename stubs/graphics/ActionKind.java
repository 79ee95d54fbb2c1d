// Stand-in for androidx.compose.ui.graphics.FilterQuality (the int value class: 0 None, 1 Low, 2 Medium, 3 High).
package graphics;

public final class ActionKind {
    private ActionKind() {
    }

    public static boolean isSame(int quality, int other) {
        return quality == other;
    }
}
