/*
 * Continuation for TranscriptPipelineKt.withProviderRetry. When resumed, o stores the result, sets
 * the top bit of suspendFlags, and calls withProviderRetry again with only this object, leaving
 * the other three arguments null.
 */
package app.asr2;

import kotlin.jvm.functions.Function1;

public final class ProviderRetryContinuation extends u3.c_2
{
    public ProviderRetryPolicy L$0;
    public Function1 L$1;
    public C3.d_2 L$2;
    public int label;
    public Object result;
    public int suspendFlags;

    @Override
    public final Object o( final Object result )
    {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return TranscriptPipelineKt.withProviderRetry( null, null, null, this );
    }

    public ProviderRetryContinuation( final s3.d_2 completion )
    {
        super( completion );
    }
}
