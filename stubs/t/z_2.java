// Stand-in for androidx.compose.animation.core.EasingKt (a = LinearEasing): easings have no effect as animations jump.
package t;

public final class z_2 {
    public static final z_2 a = new z_2();

    public float transform(float fraction) {
        return fraction;
    }
}
