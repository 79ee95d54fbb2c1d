// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope: places a child at (x, y) (d: place$default, zIndex 0).
package A0;

public abstract class Q_2 {
    public static void d(Q_2 scope, S_2 placeable, int x, int y) {
        placeable.placeAt(x, y, 0f);
    }
}
