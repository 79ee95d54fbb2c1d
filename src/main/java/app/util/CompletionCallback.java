package app.util;

import app.collect.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A job's completion handler (Job.invokeOnCompletion): kind 3 runs the callback once the job has
 * ended, whether it finished, failed or was cancelled.
 */
public final class CompletionCallback implements Function1<Throwable, Unit> {
    public final ActionCallback<?> callback;
    public final int kind;

    public CompletionCallback(ActionCallback<?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        callback.execute();
        return Unit.INSTANCE;
    }
}
