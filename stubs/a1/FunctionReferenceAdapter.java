// Stands in for an R8-merged one-argument Kotlin function reference (a FunctionReferenceImpl bound to
// its receiver; kind selects the merged class): invoke calls the owner's method of that name.
package a1;

public final class FunctionReferenceAdapter extends D3.j implements kotlin.jvm.functions.Function1 {
    private final Class owner;
    private final int kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        return D3.ReferenceCall.call(owner, getBoundReceiver(), getName(), argument);
    }
}
