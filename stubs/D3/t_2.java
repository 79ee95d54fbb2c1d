// Stands in for kotlin.jvm.internal.Ref.FloatRef (minified: field d = element).
package D3;

public final class t_2 implements java.io.Serializable {
    public float d;

    public t_2() {}

    public t_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
