/*
 * Carries the suspended state of NoteSyncRunner.syncNotes: o stores the resumed result, sets the
 * sign bit of resumeState and re-enters syncNotes with this object as its continuation.
 */
package app.quicknote2;

public final class SubmitContinuation extends u3.c_2 {
    public NoteSessionManager connection;
    public Capture request;
    public Object pendingResult;
    public int resumeState;

    public SubmitContinuation(s3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object result) {
        this.pendingResult = result;
        this.resumeState |= Integer.MIN_VALUE;
        return NoteSyncRunner.syncNotes(null, null, false, null, null, this);
    }
}
