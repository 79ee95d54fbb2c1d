// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under an invented name: collects the path steps as q0's PathNodes.
package vectors;

import java.util.ArrayList;

/**
 * Appends one node per call, returning itself; its nodes are a public mutable ArrayList, whereas
 * Compose's PathBuilder exposes them only as a read-only List.
 */
public final class VectorPathBuilder {
    public final ArrayList<Object> nodes = new ArrayList<>();

    /** PathBuilder() through its default-arguments constructor */
    public VectorPathBuilder(int mask) {
    }

    public VectorPathBuilder close() {
        nodes.add(q0.j.c);
        return this;
    }

    public VectorPathBuilder moveTo(float x, float y) {
        nodes.add(new q0.n_2(x, y));
        return this;
    }

    public VectorPathBuilder lineTo(float x, float y) {
        nodes.add(new q0.m_2(x, y));
        return this;
    }

    public VectorPathBuilder lineToRelative(float dx, float dy) {
        nodes.add(new q0.u_2(dx, dy));
        return this;
    }

    public VectorPathBuilder horizontalLineToRelative(float dx) {
        nodes.add(new q0.t_2(dx));
        return this;
    }

    public VectorPathBuilder verticalLineTo(float y) {
        nodes.add(new q0.A_2(y));
        return this;
    }

    public VectorPathBuilder verticalLineToRelative(float dy) {
        nodes.add(new q0.z_2(dy));
        return this;
    }

    public VectorPathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add(new q0.k_2(x1, y1, x2, y2, x3, y3));
        return this;
    }

    public VectorPathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new q0.s_2(dx1, dy1, dx2, dy2, dx3, dy3));
        return this;
    }

    public VectorPathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        nodes.add(new q0.p_2(x1, y1, x2, y2));
        return this;
    }
}
