/*
 * Holds the state of a suspended VoiceSessionController.retryVoiceRecognition call. On resume, o
 * puts the resume value in seventh, sets the sign bit of stateBits and calls retryVoiceRecognition
 * on the owner with this continuation.
 */
package app.asr;

public final class SuspendContinuation2 extends u3.c_2 {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /**
     * stateBits carries the resume flag in its top bit. The OR in o sets only that bit and leaves
     * the other bits unchanged.
     */
    public Object seventh;
    public int stateBits;
    public VoiceSessionController controller;
    public final VoiceSessionController owner;

    public SuspendContinuation2(VoiceSessionController owner, u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.seventh = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= -2147483648;
        return this.owner.retryVoiceRecognition(this);
    }
}
