// Stand-in for androidx.compose.animation.core.AnimationVector: a(i) is component i, b() the size.
package t;

public abstract class q_2 {
    public abstract float a(int index);

    public abstract int b();
}
