// Stands in for an R8-merged no-argument Kotlin function reference (a FunctionReferenceImpl bound to its
// receiver; kind selects the merged class): invoking it calls the owner's method of that name.
package b;

public final class ZeroArgReference extends D3.j implements C3.a_2 {
    private final Class owner;
    private final int kind;

    public ZeroArgReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return D3.ReferenceCall.call(owner, getBoundReceiver(), getName());
    }
}
