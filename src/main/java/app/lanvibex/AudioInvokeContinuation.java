/*
 * Carries state between re-entries of AsrLease.transcribeChunk in saved byte-array, lease and long
 * fields; o stores the value it receives, sets resumeLabel's sign bit and calls transcribeChunk
 * again with null, 0 and itself.
 */
package app.lanvibex;

public final class AudioInvokeContinuation extends u3.c_2 {
    public byte[] L$0;
    public AsrLease L$1;
    public long J$0;
    public final AsrLease owner;
    public int resumeLabel;
    public Object result;

    public AudioInvokeContinuation(AsrLease asrLease, s3.d_2 continuation) {
        super(continuation);
        this.owner = asrLease;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.transcribeChunk(null, 0L, this);
    }
}
