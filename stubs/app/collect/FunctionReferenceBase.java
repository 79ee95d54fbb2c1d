// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a callable reference), under the name the app files use.
package app.collect;

import core.FunctionDelegate;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReferenceBase extends FunctionReferenceImpl implements FunctionDelegate {
    /**
     * Keeps the bound receiver, or NO_RECEIVER for the unbound constructor, in its own public
     * field, while FunctionReferenceImpl holds the same value in a protected field read through
     * getBoundReceiver.
     */
    public final Object receiver;

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.receiver = CallableReference.NO_RECEIVER;
    }

    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.receiver = receiver;
    }
}
