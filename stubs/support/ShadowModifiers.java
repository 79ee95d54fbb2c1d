// Stand-in for androidx.compose.ui.draw.ShadowKt (Modifier.shadow) under the invented name support.ShadowModifiers (the W2.v0_2 element: kept on the chain, nothing drawn).
package support;

public final class ShadowModifiers {
    private ShadowModifiers() {
    }

    /** Modifier.shadow(elevation, shape) with the other arguments left at their defaults. */
    public static d0.q_2 shadow(androidx.compose.ui.Modifier modifier, float elevation, Object shape, int mask) {
        return W2.v0_2.Z(modifier.h(null), elevation, shape, mask);
    }
}
