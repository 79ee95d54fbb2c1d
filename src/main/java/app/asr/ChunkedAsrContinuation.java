/*
 * Holds the saved locals and the resume label for ChunkedAsrPipeline.process; when resumed, it
 * stores the delivered result and calls process again with this same object.
 */
package app.asr;

/// Continuation state for ChunkedAsrPipeline.process.
public final class ChunkedAsrContinuation extends u3.c_2 {
    public ChunkedAsrPipeline savedPipeline;
    public byte[] savedBytes;
    public Object savedValue;
    public W3.a_2 savedGuard;
    public long savedFirstLong;
    public long savedSecondLong;
    public Object result;
    public int label;
    public final ChunkedAsrPipeline $pipeline;

    public ChunkedAsrContinuation(ChunkedAsrPipeline pipeline, u3.c_2 completion) {
        super(completion);
        this.$pipeline = pipeline;
    }

    @Override
    public final Object o(Object var1) {
        this.result = var1;
        // Sets the top bit of label, which process can test to tell a resumed call from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.$pipeline.process(null, 0L, this);
    }
}
