// Stand-in for androidx.compose.ui.layout's OnGloballyPositionedModifierKt, OnRemeasuredModifierKt and OnPlacedModifierKt: the callbacks are kept on the modifier. Nothing is measured; onPlaced's callback runs after the composition pass that shows its node, with Placed coordinates.
package androidx.compose.ui.layout;

import androidx.compose.foundation.layout.LayoutElement;

public final class a_2 {
    private a_2() {
    }

    /** Modifier.onGloballyPositioned(onGloballyPositioned) */
    public static d0.q_2 b(androidx.compose.ui.Modifier modifier, Object onGloballyPositioned) {
        return modifier.h(new LayoutElement("onGloballyPositioned", onGloballyPositioned));
    }

    /** Modifier.onSizeChanged(onSizeChanged) */
    public static d0.q_2 d(androidx.compose.ui.Modifier modifier, Object onSizeChanged) {
        return modifier.h(new LayoutElement("onSizeChanged", onSizeChanged));
    }

    /** Modifier.onPlaced(onPlaced) */
    public static d0.q_2 e(androidx.compose.ui.Modifier modifier, Object onPlaced) {
        return modifier.h(new OnPlaced(onPlaced));
    }

    /** onPlaced's element: once its node is in the tree, the callback gets the node's coordinates after the pass. */
    static final class OnPlaced extends LayoutElement implements C0.Nodes.Applies {
        OnPlaced(Object onPlaced) {
            super("onPlaced", onPlaced);
        }

        @Override
        public void applyTo(androidx.compose.runtime.ScreenNode node) {
            androidx.compose.runtime.Composer composer = androidx.compose.runtime.Composer.current();
            if (composer != null) {
                float window = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
                Placed parent = new Placed(null, 0, window);
                Placed placed = new Placed(parent, window / 4, window / 2);
                androidx.compose.runtime.Effects.side(composer, (kotlin.jvm.functions.Function0<Object>) () -> C0.Nodes.call(values[0], placed));
            }
        }
    }

    /** Where the stand-in takes a placed node to be, nothing being measured: half its parent's width, centred in a parent as wide as the window. */
    static final class Placed implements layout.NodeCoordinates {
        final Placed parent;
        final float x;
        final float width;

        Placed(Placed parent, float x, float width) {
            this.parent = parent;
            this.x = x;
            this.width = width;
        }

        @Override
        public layout.NodeCoordinates getParent() {
            return parent;
        }

        /** The source's offset relativeToSource in this node's space (the nodes sit on one row). */
        @Override
        public long localPositionOf(layout.NodeCoordinates source, long relativeToSource) {
            return j0.c_2.f(((Placed) source).windowX() + j0.c_2.d(relativeToSource) - windowX(), j0.c_2.e(relativeToSource));
        }

        private float windowX() {
            return parent == null ? x : parent.windowX() + x;
        }

        @Override
        public boolean isAttached() {
            return true;
        }

        /** A translation by the node's window position (a 4x4 column-major matrix). */
        @Override
        public void mapToScreen(float[] matrix) {
            java.util.Arrays.fill(matrix, 0f);
            matrix[0] = matrix[5] = matrix[10] = matrix[15] = 1f;
            matrix[12] = windowX();
        }
    }
}
