/*
 * Carries the suspended state of LanveVelEngine.transcribe, with a saved engine field;
 * invokeSuspend stores the result, sets the top bit of label and re-enters transcribe with itself.
 */
package app.asr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EngineContinuation extends ContinuationImpl {
    public LanveVelEngine savedEngine;
    public Object result;
    public int label;
    public final LanveVelEngine engine;

    public EngineContinuation(LanveVelEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.engine.transcribe(this);
    }
}
