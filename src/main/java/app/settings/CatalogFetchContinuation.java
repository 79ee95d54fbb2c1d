package app.settings;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for ConfigFetcher.refresh. The L$ fields carry locals across suspension
 * points, and label records where to resume.
 */
public final class CatalogFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ObjectRef L$3;
    public ObjectRef L$4;
    public Object result;
    public int label;
    public final ConfigFetcher this$0;

    public CatalogFetchContinuation(ConfigFetcher fetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells refresh it is resuming with this object rather than starting
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
