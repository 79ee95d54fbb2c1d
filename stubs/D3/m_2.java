// Stands in for kotlin.jvm.internal.Lambda (minified name); extends it.
package D3;

public abstract class m_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public m_2(int arity) {
        super(arity);
    }
}
