/*
 * When resumed, o stores the incoming value in result and sets the sign bit of label. It then
 * re-enters NoteSessionManager.getActiveService with the owner, null and itself. L$0, L$1 and L$2
 * are not touched here.
 */
package app.quicknote2;

public final class LoadContinuation extends u3.c_2 {
    public NoteSessionManager L$0;
    public Object L$1;
    public String L$2;
    public Object result;
    public int label;
    public final NoteSessionManager this$0;

    public LoadContinuation(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return NoteSessionManager.getActiveService(this.this$0, null, this);
    }
}
