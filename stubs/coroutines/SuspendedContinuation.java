// Stands in for kotlinx.coroutines.CancellableContinuationImpl under an invented name (is one): resumeWithError
// resumes with a failure.
package coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class SuspendedContinuation extends CancellableContinuationImpl<Object> {
    public SuspendedContinuation(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public final void resumeWithError(Throwable error) {
        resumeWith(ResultKt.createFailure(error));
    }
}
