// Stands in for kotlinx.coroutines.CompletableDeferredImpl (minified): U = initParentJob, W = isCompleted, Y = complete.
package O3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.selects.SelectClause1;

public class m_2 extends JobSupport implements l_2, app.util.coroutines.AsrCaptureLogger, app.async.AsrCaptureLogger {
    /**
     * Unlike CompletableDeferredImpl, which takes its parent job in its constructor, this stub
     * starts with no parent until U is called.
     */
    public m_2(boolean active) {
        super(active);
    }

    public final void U(Job parent) {
        initParentJob(parent);
    }

    /** Minified isCompleted. */
    public final boolean W() {
        return isCompleted();
    }

    /** Minified complete(value). */
    public final boolean Y(Object value) {
        return complete(value);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SelectClause1<Object> getOnAwait() {
        return (SelectClause1<Object>) getOnAwaitInternal();
    }

    @Override
    public boolean complete(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(exception, false));
    }
}
