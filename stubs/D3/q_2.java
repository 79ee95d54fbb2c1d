// Stands in for kotlin.jvm.internal.PropertyReference1Impl (minified name); extends it.
package D3;

public class q_2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public q_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
