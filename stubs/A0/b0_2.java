// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt: findRootCoordinates (g).
package A0;

public final class b0_2 {
    private b0_2() {
    }

    /**
     * Parent links only; Compose's findRootCoordinates also climbs wrapping coordinators.
     */
    public static p_2 g(p_2 coordinates) {
        p_2 root = coordinates;
        while (root.parent() != null) {
            root = root.parent();
        }
        return root;
    }
}
