// Stands in for kotlin.jvm.internal.AdaptedFunctionReference (minified; arguments arity, flags, owner,
// receiver, name, signature); extends it.
package D3;

public class a_2 extends kotlin.jvm.internal.AdaptedFunctionReference {
    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
