// Stand-in for androidx.compose.animation.core.AnimationVector: a(i) is component i, b() the size, c() a new zero vector, e(i, v) sets component i.
package t;

public abstract class q_2 {
    public abstract float a(int index);

    public abstract int b();

    public abstract q_2 c();

    public abstract void e(int index, float value);
}
