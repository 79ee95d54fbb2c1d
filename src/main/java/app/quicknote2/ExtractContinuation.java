/*
 * Stores the state of a paused NoteSessionManager.prepareRecording call. o saves the resumed
 * value, marks label, and calls prepareRecording again with the owner, null and this object, so
 * that call can read the saved fields.
 */
package app.quicknote2;

import java.io.File;

public final class ExtractContinuation extends u3.c_2 {
    public NoteSessionManager manager;
    public String name;
    public RecordingSession session;
    public File file;
    public boolean done;
    public int index;
    public Object result;
    public int label;
    public final NoteSessionManager owner;

    public ExtractContinuation(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.owner = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry while keeping its other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return NoteSessionManager.prepareRecording(this.owner, null, this);
    }
}
