/*
 * Keeps the locals of LanveVelEngine.transcribe, among them a verifier and a cache, while that
 * call is suspended.
 */
package app.asr;

import app.lanvibex.LeasedProviderCache;
import app.lanvibex.LanveVelModelVerifier;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuation extends ContinuationImpl {
    public final LanveVelEngine boundary;
    public int indent;
    public Object iter;
    public LanveVelModelVerifier node;
    public LeasedProviderCache verifier;

    public OperationContinuation(LanveVelEngine engine, ContinuationImpl completion) {
        super(completion);
        this.boundary = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.iter = obj;
        // Setting the sign bit of indent before re-entering transcribe lets it resume from its
        // saved step, and iter holds the result it resumes with.
        this.indent |= Integer.MIN_VALUE;
        return this.boundary.transcribe(this);
    }
}
