// Stand-in for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState under an invented name.
package animation;

public class FloatAnimation extends t.F_2 {
    public FloatAnimation(float initialValue) {
        super(initialValue);
    }
}
