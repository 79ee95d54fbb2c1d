package app.keyboard.ui;

/**
 * The replaced typing engine's close (KeyboardFlowTask): launched on the typing session's scope and
 * dispatcher, so the old engine is closed off the caller's path; a session with no engine closes nothing.
 * As CloseSuspendLambda.kt's closeResource (under the session's lock there) has it, a failing close is dropped.
 */
public final class CloseSuspendLambda extends u3.i_2 implements C3.d_2 {
    public final Object session;
    public final java.io.Closeable engine;

    public CloseSuspendLambda(Object session, java.io.Closeable engine, s3.d_2 completion) {
        super(2, completion);
        this.session = session;
        this.engine = engine;
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((CloseSuspendLambda) m(scope, (s3.d_2) completion)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object value, s3.d_2 completion) {
        return new CloseSuspendLambda(session, engine, completion);
    }

    @Override
    public final Object o(Object result) {
        o3.a_2.e(result);
        if (engine != null) {
            try {
                engine.close();
            } catch (Throwable dropped) {
                // runCatching in closeResource: nothing is reported.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
