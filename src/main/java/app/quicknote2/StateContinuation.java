/*
 * Holds the resume state of deleteCorrection on a TermCorrector while that call is suspended. The
 * corrector and the undo record are kept here across the suspension. On resume, the result and the
 * label with its high bit set go back into deleteCorrection with this same continuation.
 */
package app.quicknote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public TermCorrector savedCorrector;
    public QuickNoteTermUndo undo;
    public Object result;
    public int label;
    public final TermCorrector termCorrector;

    public StateContinuation(TermCorrector termCorrector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.termCorrector = termCorrector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resumed call
        this.label |= 0x80000000;
        // The first argument is null on resume. The saved fields and label of this continuation
        // are passed back to deleteCorrection instead.
        return this.termCorrector.deleteCorrection(null, this);
    }
}
