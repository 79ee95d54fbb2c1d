// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot under an invented name.
package uiplatform;

import layoutnode.LayoutCoordinator;
import rects.FloatRect;

/**
 * The bounds come back unclipped, while Compose clips them to their ancestors.
 */
public final class CoordinatorBounds {
    private CoordinatorBounds() {
    }

    public static FloatRect boundsInRoot(LayoutCoordinator coordinator) {
        return new FloatRect(coordinator.left, coordinator.top, coordinator.right, coordinator.bottom);
    }
}
