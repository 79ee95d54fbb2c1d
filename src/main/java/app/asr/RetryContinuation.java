/*
 * Saved locals and resume label for AsrChunker.transcribeChunk; on resume, the result is stored
 * and transcribeChunk is called again with this object.
 */
package app.asr;

/// Continuation state for AsrChunker.transcribeChunk.
public final class RetryContinuation extends u3.c_2 {
    public AsrChunker savedChunker;
    public String savedText;
    public int savedAttempt;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final AsrChunker $pipeline;

    public RetryContinuation(AsrChunker pipeline, u3.c_2 completion) {
        super(completion);
        this.$pipeline = pipeline;
    }

    @Override
    public final Object o(Object var1) {
        this.result = var1;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label is set first, which transcribeChunk can test to tell a resumed call
        // from a first call.
        return AsrChunker.transcribeChunk(this.$pipeline, null, 0, false, null, this);
    }
}
