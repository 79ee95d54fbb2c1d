// Stands in for kotlin.jvm.internal.Ref.BooleanRef (minified: field d = element).
package D3;

public final class s_2 implements java.io.Serializable {
    public boolean d;

    public s_2() {}

    public s_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
