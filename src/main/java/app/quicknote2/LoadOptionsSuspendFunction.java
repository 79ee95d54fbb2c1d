/*
 * Suspend block that builds the HTML share for a QuickNote with ShareFilesKt.buildHtmlShare and
 * leaves the result in the shared resultRef.d, where the caller reads it once the block finishes.
 * m makes a fresh copy bound to a new completion and scope. k runs that copy's o straight away
 * with Unit.
 */
package app.quicknote2;

import android.content.Context;

public final class LoadOptionsSuspendFunction extends u3.i_2 implements C3.d_2 {
    public Object scope;
    public final D3.w_2 resultRef;
    public final Context context;
    public final QuickNote note;

    public LoadOptionsSuspendFunction(D3.w_2 resultRef, Context context, QuickNote quickNote, s3.d_2 completion) {
        super(2, completion);
        this.resultRef = resultRef;
        this.context = context;
        this.note = quickNote;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        LoadOptionsSuspendFunction lambda = (LoadOptionsSuspendFunction) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 completion) {
        LoadOptionsSuspendFunction lambda = new LoadOptionsSuspendFunction(this.resultRef, this.context, this.note, completion);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object o(Object obj) {
        Object outcome;
        o3.a_2.e(obj);
        O3.u_2 coroutineScope = (O3.u_2) this.scope;
        try {
            outcome = ShareFilesKt.buildHtmlShare(this.context, this.note);
        } catch (Throwable error) {
            outcome = o3.a_2.b(error);
        }
        // Anything thrown by buildHtmlShare is caught here. If the stored outcome is a
        // kotlin.Result.Failure, resultRef.d gets null, so readers see null instead of an
        // exception.
        this.resultRef.d = outcome instanceof kotlin.Result.Failure ? null : outcome;
        return kotlin.Unit.INSTANCE;
    }
}
