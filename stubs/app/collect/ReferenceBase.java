// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a callable reference), under the name the app files use
// (a D3.j, its minified name, as the callers that remember a reference cast it).
package app.collect;

import core.FunctionDelegate;
import kotlin.jvm.internal.CallableReference;

public class ReferenceBase extends D3.j implements FunctionDelegate {
    public final Object receiver;

    public ReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.receiver = CallableReference.NO_RECEIVER;
    }

    public ReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.receiver = receiver;
    }
}
