/*
 * Coroutine step that records a local pinyin degradation for a session. o logs the failure reason
 * as a warning, and only when the reason maps to ContextScope.Process does it store the reason as
 * the session's fallbackCandidate and call rebuildState. k and m make a fresh copy that carries
 * the same session and reason but is bound to the new continuation, and k runs that copy at once
 * with Unit.
 */
package app.keyboard.ui;

import android.util.Log;

import app.ime.SelectionFailure;
import app.util.AppUtilsKt;

public final class PinyinDegradeContinuation extends u3.i_2 implements C3.d_2 {

    public final InputSession session;
    public final SelectionFailure reason;

    public PinyinDegradeContinuation(
        InputSession InputSession,
        SelectionFailure SelectionFailure,
        s3.d_2 continuation
    ) {
        super(2, continuation);
        this.session = InputSession;
        this.reason = SelectionFailure;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // The object passed in is only cast. The copy made by m does the work, so this instance's
        // fields are reused but its own o is not run.
        PinyinDegradeContinuation continuation = (PinyinDegradeContinuation) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new PinyinDegradeContinuation(this.session, this.reason, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        final InputSession InputSession = this.session;
        final SelectionFailure SelectionFailure = this.reason;

        // Calling getClass() on a null session throws a NullPointerException before anything is
        // logged.
        InputSession.getClass();
        D3.l_2.f(SelectionFailure, "reason");
        Log.w("VimeTypingFallback", "local pinyin degradation reason=" + SelectionFailure);

        TraceLog traceLog = TraceLog.INSTANCE;
        SelectionFailure.toString();
        // The trace lock is taken and released without further work.
        synchronized (traceLog) {
        }

        // For any other scope the reason is only logged, and the session's fields and state stay
        // as they were.
        if (AppUtilsKt.toContextScope(SelectionFailure) == ContextScope.Process) {
            InputSession.fallbackCandidate = SelectionFailure;
            InputSession.rebuildState();
        }

        return unit;
    }
}
