/*
 * Saved state for a suspended startAutoOrganize call on the captured controller, with fields for
 * the values kept across suspension points.
 */
package app.quicknote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public String fileName;
    public Object result;
    public QuickNote note;
    public final NoteSessionManager controller;
    public NoteSessionManager firstController;
    public NoteSessionManager secondController;
    public int label;
    public int step;

    public SuspendContinuation4(NoteSessionManager quickNoteController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = quickNoteController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this re-entry as a resumption, so startAutoOrganize
        // continues from the saved label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.controller.startAutoOrganize(null, this);
    }
}
