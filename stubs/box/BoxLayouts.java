// Stand-in for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy) under the invented name box.BoxLayouts.
package box;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static z.MeasurePolicy measurePolicy(d0.i_2 alignment, boolean propagateMinConstraints) {
        return z.BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static z.MeasurePolicy boxMeasurePolicy(d0.i_2 alignment, boolean propagateMinConstraints) {
        return z.BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
