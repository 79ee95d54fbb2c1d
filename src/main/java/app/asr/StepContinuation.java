/*
 * Keeps the locals of SpeechProviderService.runOfficialAsr, a service and a callback among them,
 * while that call is suspended.
 */
package app.asr;

import app.asr2.ProviderFailureException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StepContinuation extends ContinuationImpl {
    public SpeechProviderService service;
    public Function1 callback;
    public Object data;
    public int labelBits;
    public final SpeechProviderService owner;

    public StepContinuation(SpeechProviderService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ProviderFailureException {
        this.data = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // labelBits gets its sign bit before re-entry so the call resumes its saved step; a
        // ProviderFailureException thrown there passes straight out of invokeSuspend.
        return SpeechProviderService.runOfficialAsr(this.owner, null, this);
    }
}
