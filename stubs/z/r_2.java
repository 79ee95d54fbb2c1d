// Stand-in for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy).
package z;

public final class r_2 {
    private r_2() {
    }

    /** The measure policy of a Box that places its children by alignment. */
    public static A0.H_2 e(d0.i_2 alignment, boolean propagateMinConstraints) {
        return new Box(alignment, propagateMinConstraints);
    }

    /** BoxMeasurePolicy: children stacked over each other. */
    public static final class Box implements MeasurePolicy, C0.Nodes.Kind {
        public final d0.i_2 alignment;
        public final boolean propagateMinConstraints;

        Box(d0.i_2 alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }

        @Override
        public String kind() {
            return "box";
        }
    }
}
