// Stand-in for the placement lambda of Compose's stylus handwriting node (kind 0): places the measured child back
// by the horizontal and vertical offsets its measure added on each side.
package layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1<Object, Object> {
    public final A0.S_2 placeable;
    public final int horizontal;
    public final int vertical;
    public final int kind;

    public PlacementBlock(A0.S_2 placeable, int horizontal, int vertical, int kind) {
        this.placeable = placeable;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        A0.Q_2.d((A0.Q_2) scope, placeable, -horizontal, -vertical);
        return Unit.INSTANCE;
    }
}
