// Stand-in for androidx.compose.animation.core.AnimationVector2D.
package t;

public final class n_2 extends q_2 {
    public float a;
    public float b;

    public n_2(float v1, float v2) {
        this.a = v1;
        this.b = v2;
    }

    @Override
    public float a(int index) {
        return index == 0 ? a : index == 1 ? b : 0.0f;
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public q_2 c() {
        return new n_2(0.0f, 0.0f);
    }

    @Override
    public void e(int index, float value) {
        if (index == 0) {
            a = value;
        } else if (index == 1) {
            b = value;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n_2 && ((n_2) o).a == a && ((n_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + Float.hashCode(b);
    }
}
