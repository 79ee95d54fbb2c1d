/*
 * Carries fields for AudioWriter.emit. o saves the resumed value in result, sets the sign bit of
 * label and calls emit(null, this).
 */
package app.quicknote2;

public final class GateContinuation extends u3.c_2 {
    public AudioWriter L$0;
    public Object result;
    public int label;
    public final AudioWriter this$0;

    public GateContinuation(AudioWriter audioWriter, s3.d_2 continuation) {
        super(continuation);
        this.this$0 = audioWriter;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
