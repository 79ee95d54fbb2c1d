// Stands in for kotlin.jvm.internal.Ref.LongRef (minified: field d = element; D3.u_2 is the IntRef).
package D3;

public final class v_2 implements java.io.Serializable {
    public long d;

    public v_2() {}

    public v_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
