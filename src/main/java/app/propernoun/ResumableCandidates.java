package app.propernoun;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Holds the suspension state for ProperNounRepositoryImpl.update, which is called again with a null
 * first argument to resume.
 */
public final class ResumableCandidates extends ContinuationImpl {
    public Ref.ObjectRef continuation;
    public Object result;
    public int label;
    public final ProperNounRepositoryImpl owner;

    public ResumableCandidates(ProperNounRepositoryImpl catalogCacheSerializer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = catalogCacheSerializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
