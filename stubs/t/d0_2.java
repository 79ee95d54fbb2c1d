// Stand-in for androidx.compose.animation.core.SpringSpec (an animation spec: here every animation jumps to its target).
package t;

public class d0_2 implements androidx.compose.animation.core.AnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public d0_2(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public d0_2(Object visibilityThreshold) {
        this(1.0f, 1500.0f, visibilityThreshold);
    }
}
