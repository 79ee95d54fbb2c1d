/*
 * Each invoke makes a new task through create, with the same service and flag but the given
 * completion, and runs its body at once; the scope argument is not used. The body sets the
 * service's quiet mode to the flag and returns Unit.
 */
package app.ime.ui2;

import app.coroutines.impl.SuspendLambdaBase;
import app.functions.Action2;
import com.prirofen.android.ime.VImeInputMethodService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Applies the voice key's flag (VoiceActionHandler kind 1) to the service on its own scope: the
 * service's quiet mode.
 */
public final class ServiceFlagTask extends SuspendLambdaBase implements Action2 {
    public final VImeInputMethodService service;
    public final boolean flag;

    public ServiceFlagTask(VImeInputMethodService service, boolean flag, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ServiceFlagTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceFlagTask(this.service, this.flag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, so the quiet mode is left unchanged.
        ResultKt.throwOnFailure(result);
        service.setQuietMode(flag);
        return Unit.INSTANCE;
    }
}
