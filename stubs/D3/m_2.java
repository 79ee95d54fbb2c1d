// Stands in for kotlin.jvm.internal.Lambda (minified name; raw, as Kotlin code names it without type
// arguments); extends it.
package D3;

public abstract class m_2 extends kotlin.jvm.internal.Lambda {
    public m_2(int arity) {
        super(arity);
    }
}
