// Stands in for kotlin.jvm.internal.Ref.ObjectRef (minified: field d = element).
package D3;

public final class w_2<T> implements java.io.Serializable {
    public T d;

    public w_2() {}

    public w_2(int kind) {}

    @Override
    public String toString() {
        return String.valueOf(d);
    }
}
