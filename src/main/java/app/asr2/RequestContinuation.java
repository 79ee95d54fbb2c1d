/*
 * Holds the suspended state of SpeechPipeline.runTextPipeline: two saved locals, the value it
 * resumes with, and a label. On resume, o stores that value, sets the sign bit of label, and calls
 * runTextPipeline again with null arguments and this object.
 */
package app.asr2;

import app.speech.SpeechPipeline;
import kotlin.jvm.functions.Function1;

public final class RequestContinuation extends u3.c_2 {
    public Function1 L$0;
    public RewriteRequest L$1;
    public Object result;
    public int label;
    public final SpeechPipeline this$0;

    public RequestContinuation(SpeechPipeline pipeline, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = pipeline;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runTextPipeline(null, null, null, this);
    }
}
