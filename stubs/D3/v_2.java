// Stands in for kotlin.jvm.internal.Ref.IntRef (minified: field d = element).
package D3;

public final class v_2 implements java.io.Serializable {
    public int d;

    public v_2() {}

    public v_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
