/*
 * Holds the suspended state of VoiceSessionController.processSession. Its public fields keep the
 * rewrite requests, transcript, session values, sink and controller that must survive a
 * suspension, and result receives the value the session resumes with. Resuming through o stores
 * that value, sets the sign bit of labelBits, and calls processSession again with null or false
 * for every parameter and this object last. All other inputs are therefore read back from the
 * fields.
 */
package app.asr;

import java.util.Set;

import app.rewrite.InputPerception;
import app.rewrite.CleanMode;
import app.rewrite.CleanupLevel;
import app.rewrite.ModelProfile;
import app.rewrite.OutputFormat;
import app.rewrite.PendingCall;
import app.rewrite.RenderingProfile;
import app.rewrite.RewriteMode;
import app.asr2.RewriteRequest;

public final class SessionContinuation extends u3.c_2 {
    public Object result;
    public int labelBits;
    public RewriteRequest requestState;
    public RewriteRequest fallbackRequest;
    public String sessionId;
    public ModelProfile sessionParams;
    public String transcript;
    public CleanMode clientInfo;
    public String language;
    public RenderingProfile audioSource;
    public boolean isFinal;
    public Set headers;
    public String apiKey;
    public RewriteMode config;
    public EventSink sink;
    public boolean isRetry;
    public InputPerception session;
    public CleanupLevel settings;
    public D3.w_2 errorInfo;
    public OutputFormat audioFormat;
    public VoiceSessionController viewModel;
    public PendingCall pendingCall;

    public SessionContinuation(s3.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object o) {
        this.result = o;
        this.labelBits |= Integer.MIN_VALUE;
        return VoiceSessionController.processSession(null, null, null, false, null, null, null,
                false, null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
