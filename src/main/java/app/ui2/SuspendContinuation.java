/*
 * Continuation object for ComposeUtils.validateConfig, with fields for a speech session, a
 * request, a response and an LLM config, plus the last resumed result and a state word.
 */
package app.ui2;

import app.asr2.SpeechClient;
import app.settings.ResolvedLlmConfig;
import app.ui2.ComposeUtils;

public final class SuspendContinuation extends u3.Continuation {
    public SpeechClient session;
    public RecognitionMode request;
    public String response;
    public ResolvedLlmConfig llmConfig;
    public Object result;
    public int suspendState;

    public SuspendContinuation(s3.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume flag and re-enters the suspend function.
        this.suspendState |= Integer.MIN_VALUE;
        // A suspendState of 1, for example, becomes 0x80000001 before the call re-enters with null
        // arguments and this object.
        return ComposeUtils.validateConfig(null, null, null, null, null, this);
    }
}
