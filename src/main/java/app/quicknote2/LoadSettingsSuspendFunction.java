/*
 * Suspend block that saves a snapshot of a QuickNote with the given ReadyBitmapState through
 * ShareFilesKt.saveSnapshot and hands the value back through resultRef.d instead of a return
 * value. m clones the block with all four captured values and the new scope. k calls that clone's
 * o with Unit, so saveSnapshot runs inside that one call.
 */
package app.quicknote2;

import android.content.Context;

public final class LoadSettingsSuspendFunction extends u3.i_2 implements C3.d_2 {
    public Object scope;
    public final D3.w_2 resultRef;
    public final Context context;
    public final QuickNote note;
    public final ReadyBitmapState settings;

    public LoadSettingsSuspendFunction(D3.w_2 resultRef, Context context, QuickNote quickNote, ReadyBitmapState settings, s3.d_2 completion) {
        super(2, completion);
        this.resultRef = resultRef;
        this.context = context;
        this.note = quickNote;
        this.settings = settings;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        LoadSettingsSuspendFunction lambda = (LoadSettingsSuspendFunction) m((O3.u_2) obj, (s3.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.o(unit);
        return unit;
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 completion) {
        LoadSettingsSuspendFunction lambda = new LoadSettingsSuspendFunction(this.resultRef, this.context, this.note, this.settings, completion);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object o(Object obj) {
        Object outcome;
        o3.a_2.e(obj);
        O3.u_2 coroutineScope = (O3.u_2) this.scope;
        try {
            outcome = ShareFilesKt.saveSnapshot(this.context, this.note, this.settings);
        } catch (Throwable error) {
            outcome = o3.a_2.b(error);
        }
        // Any Throwable from saveSnapshot is caught, so its failures don't propagate. A failure
        // leaves resultRef.d null; success stores the loaded value.
        this.resultRef.d = outcome instanceof kotlin.Result.Failure ? null : outcome;
        return kotlin.Unit.INSTANCE;
    }
}
