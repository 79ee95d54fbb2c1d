/*
 * Saved state for a suspended ModelInstallCoordinator.install call. It keeps a CompletionFlag and
 * two other locals across suspension.
 */
package app.asr.install;

import app.collect.CompletionFlag;

import tasks.ContinuationBase;

public final class EnsureInstalledContinuation extends ContinuationBase {
    public CompletionFlag L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final ModelInstallCoordinator this$0;

    public EnsureInstalledContinuation(ModelInstallCoordinator modelInstallCoordinator, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = modelInstallCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the install call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.install(this);
    }
}
