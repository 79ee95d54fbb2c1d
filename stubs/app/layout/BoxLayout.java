// Stand-in for androidx.compose.foundation.layout.BoxKt (maybeCachedBoxMeasurePolicy) under the invented name app.layout.BoxLayout.
package app.layout;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static z.MeasurePolicy boxMeasurePolicy(d0.i_2 alignment, boolean propagateMinConstraints) {
        return z.BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
