/*
 * m creates a fresh FlushAction bound to the supplied completion, and k runs that new instance; o
 * then calls $flusher.b() once and returns Unit. The event argument is cast to O3.u_2 and is
 * otherwise ignored.
 */
package app.asr;

/// Suspend lambda that runs the given callback.
public final class FlushAction extends u3.i_2 implements C3.d_2 {
    public final C3.a_2 $flusher;

    public FlushAction(C3.a_2 actionCallback, s3.d_2 continuation) {
        super(2, continuation);
        this.$flusher = actionCallback;
    }

    @Override
    public final s3.d_2 m(Object action, s3.d_2 completion) {
        return new FlushAction(this.$flusher, completion);
    }

    @Override
    public final Object k(Object event, Object accumulator) {
        return ((FlushAction) this.m((O3.u_2) event, (s3.d_2) accumulator)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object buffer) {
        o3.a_2.e(buffer);
        this.$flusher.b();
        return kotlin.Unit.INSTANCE;
    }
}
