/*
 * Resumes a suspended call: o saves the outcome, sets the sign bit of resumeFlags, then calls
 * session.loadTerms again with two nulls and this object.
 */
package app.asr;

import app.asr.SessionPhase;

public final class PipelineContinuation extends u3.c_2 {
    public Object savedInput;

    public int resumeFlags;

    public SessionPhase savedState;

    public VoiceSessionController savedSession;

    public String savedModelId;

    public final VoiceSessionController session;

    public PipelineContinuation(VoiceSessionController session, u3.c_2 completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object o(Object outcome) {
        this.savedInput = outcome;
        // Sets the sign bit with OR, which leaves the lower flag bits as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.session.loadTerms(null, null, this);
    }
}
