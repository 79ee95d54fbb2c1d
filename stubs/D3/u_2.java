// Stands in for kotlin.jvm.internal.Ref.IntRef (minified: field d = element).
package D3;

public final class u_2 implements java.io.Serializable {
    public int d;

    public u_2() {}

    public u_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
