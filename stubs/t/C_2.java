// Stand-in for androidx.compose.animation.core.FloatSpringSpec (damping ratio, stiffness, visibility threshold).
package t;

/**
 * Unlike Compose's spring, nothing here reads these parameters: the B_2 defaults jump straight to
 * the target.
 */
public class C_2 implements B_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public C_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
