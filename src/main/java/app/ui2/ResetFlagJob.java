/*
 * Coroutine body that asks a LanveVelSetupViewModel to refresh its models, passing false, each
 * time it runs. create copies the captured view model into a new instance for a given
 * continuation, and invoke creates one and runs it at once.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.function.Action2;
import app.suspend.SuspendLambdaBase;

public final class ResetFlagJob extends SuspendLambdaBase implements Action2 {
    public final LanveVelSetupViewModel repository;

    public ResetFlagJob(LanveVelSetupViewModel lanveVelSetupViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = lanveVelSetupViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetFlagJob(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The body does not suspend, so it completes within the same call that started it.
        this.repository.refreshModels(false);
        return Unit.INSTANCE;
    }
}
