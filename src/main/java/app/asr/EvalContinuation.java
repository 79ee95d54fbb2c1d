/*
 * Holds the state of a suspended VoiceSessionController.runExclusive call. On resume, o stores the
 * incoming result, sets the sign bit of stateBits and re-enters runExclusive with this
 * continuation.
 */
package app.asr;

public final class EvalContinuation extends u3.c_2 {

    public O3.X_2 job;
    public Object result;
    public int stateBits;
    public VoiceSessionController controller;
    public final VoiceSessionController owner;

    public EvalContinuation(VoiceSessionController owner, u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= -2147483648;
        // runExclusive is static, so the owner captured at construction is passed along with this
        // continuation.
        return VoiceSessionController.runExclusive(this.owner, this);
    }
}
