/*
 * Holds the resume state of saveCorrection on a TermCorrector while that call is suspended. It
 * keeps several saved values, a text, an item and the user term across the suspension. On resume,
 * it records the result, sets the label's high bit and calls saveCorrection again with both
 * leading arguments null and this continuation.
 */
package app.quicknote2;

import app.lexicon.UserTerm;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object savedValue;
    public String savedText;
    public Object savedItem;
    public UserTerm userTerm;
    public Object result;
    public int label;
    public final TermCorrector termCorrector;

    public StepContinuation(TermCorrector termCorrector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.termCorrector = termCorrector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resumed call
        this.label |= 0x80000000;
        // Both leading arguments are null on resume. The saved fields and label of this
        // continuation are passed back to saveCorrection instead.
        return this.termCorrector.saveCorrection(null, null, this);
    }
}
