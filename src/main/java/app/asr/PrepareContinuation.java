/*
 * Carries the suspended state of SpeechProviderService.prepareRewriteRequest, saving a set, two
 * lists, rewrite options and a text across suspension. invokeSuspend stores the result, sets the
 * top bit of label and re-enters the method with six nulls and itself.
 */
package app.asr;

import app.asr2.RewriteOptions;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import java.util.Set;

public final class PrepareContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Set savedSet;
    public List savedItems;
    public List savedEntries;
    public RewriteOptions savedOptions;
    public String savedText;
    public final SpeechProviderService service;

    public PrepareContinuation(SpeechProviderService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.service.prepareRewriteRequest(null, null, null, null, null, null, this);
    }
}
