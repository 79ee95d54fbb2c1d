/*
 * Resumption state for KeyboardService.run: on resume it stores the incoming result, sets the sign
 * bit of label and calls run again with a null first argument and itself.
 */
package app.quicknote2;

import app.keyboard.ui.KeyboardService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public final KeyboardService this$0;
    public int label;

    public ServiceContinuation(KeyboardService keyboardService, Continuation continuation) {
        super(continuation);
        this.this$0 = keyboardService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
