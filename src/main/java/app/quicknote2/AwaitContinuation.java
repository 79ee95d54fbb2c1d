/*
 * Runs one step that returns whatever the owning QuickNoteAsrService's builtinTermsSource.invoke()
 * yields. k builds a fresh instance through m with the given continuation and runs o with
 * kotlin.Unit.INSTANCE. o passes its argument to o3.a_2.e before making that call.
 */
package app.quicknote2;

public final class AwaitContinuation extends u3.i_2 implements C3.d_2 {
    public final QuickNoteAsrService this$0;

    public AwaitContinuation(QuickNoteAsrService quickNoteAsrService, s3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = quickNoteAsrService;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((AwaitContinuation) m((O3.u_2) obj, (s3.d_2) obj2)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final s3.d_2 m(Object obj, s3.d_2 continuation) {
        return new AwaitContinuation(this.this$0, continuation);
    }

    @Override
    public final Object o(Object obj) {
        o3.a_2.e(obj);
        return this.this$0.builtinTermsSource.invoke();
    }
}
