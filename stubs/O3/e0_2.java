// Stands in for kotlinx.coroutines.JobSupport (minified), as a coroutine (AbstractCoroutine); launch makes its n0_2;
// e reads a job's parent handle (JobSupport._parentHandle).
package O3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.intrinsics.CancellableKt;

public class e0_2 extends AbstractCoroutine<Unit> implements X_2, u_2, s3.d_2<Unit> {
    /** Reads a job's parent handle (JobSupport._parentHandle). */
    public static final ParentHandle e = new ParentHandle();

    private Continuation<Unit> lazyStart;

    public e0_2(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    public s3.i_2 o() {
        return s3.i_2.of(getContext());
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return getContext();
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }

    void prepareLazy(Function2<? super u_2, ? super Continuation<? super Unit>, ?> block) {
        lazyStart = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        Continuation<Unit> start = lazyStart;
        if (start != null) {
            lazyStart = null;
            CancellableKt.startCoroutineCancellable(start, this);
        }
    }

    public static final class ParentHandle {
        public Object get(Object job) {
            ChildHandle handle = ((JobSupport) job).getParentHandle$kotlinx_coroutines_core();
            return handle;
        }
    }
}
