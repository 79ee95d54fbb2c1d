// Stand-in for androidx.compose.animation.core.TransitionKt: a = createDeferredAnimation (an animation of the
// transition's value through the converter; nothing runs, so it stays at the target).
package t;

public final class v0_2 {
    private v0_2() {
    }

    public static u0_2 a(r0_2 transition, x0_2 converter) {
        return new u0_2(transition, converter);
    }
}
