// Stand-in for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy) under the invented name z.BoxPolicies.
package z;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy boxMeasurePolicy(d0.i_2 alignment, boolean propagateMinConstraints) {
        return (MeasurePolicy) r_2.e(alignment, propagateMinConstraints);
    }
}
