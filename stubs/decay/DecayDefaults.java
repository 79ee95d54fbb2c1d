// Stand-in for androidx.compose.animation.rememberSplineBasedDecay under an invented name: the one decay spec (nothing animates here).
package decay;

import animation.FlingBehavior;

public final class DecayDefaults {
    private static final FlingBehavior SPLINE = new FlingBehavior() {
    };

    private DecayDefaults() {
    }

    public static FlingBehavior rememberDecay(Object composer) {
        return SPLINE;
    }
}
