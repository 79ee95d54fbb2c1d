// Stands in for kotlin.jvm.internal.PropertyReference0Impl under its minified name, as the lazy grid's item
// provider reference (the value of a State): get reads the bound state's value.
package A;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 extends kotlin.jvm.internal.PropertyReference0Impl implements J3.c_2 {
    public k_2(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }

    @Override
    public Object get() {
        return ((androidx.compose.runtime.State<?>) getBoundReceiver()).getValue();
    }
}
