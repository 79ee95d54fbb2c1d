// Stand-in for androidx.compose.animation.core.Transition.DeferredAnimation: the transition and the converter it animates with.
package t;

public final class u0_2 {
    public final r0_2 transition;
    public final x0_2 converter;

    public u0_2(r0_2 transition, x0_2 converter) {
        this.transition = transition;
        this.converter = converter;
    }
}
