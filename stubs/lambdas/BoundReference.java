// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound method reference, R8-merged), under the name the app files use; the work is app.callbacks.BoundMethodAction's.
package lambdas;

public final class BoundReference extends app.callbacks.BoundMethodAction {
    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
