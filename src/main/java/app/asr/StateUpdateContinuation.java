/*
 * Holds the suspended state of owner.performRewrite between suspensions. owner is fixed at
 * construction, and the other fields hold the rewrite's working values. Resuming through o stores
 * the result, sets the sign bit of labelBits, and re-enters performRewrite with null for every
 * parameter and this object last.
 */
package app.asr;

import app.rewrite.CleanupLevel;
import app.rewrite.RewriteMode;

public final class StateUpdateContinuation extends u3.c_2 {
    public VoiceSessionController controller;
    public Object result;
    public int labelBits;
    public String requestId;
    public FallbackProvenance prefs;
    public D3.w_2 flowA;
    public D3.w_2 flowB;
    public D3.w_2 flowC;
    public D3.w_2 flowD;
    public D3.w_2 flowE;
    public int index;
    public EventSink route;
    public String token;
    public RewriteMode config;
    public CleanupLevel response;
    public String locale;
    public final VoiceSessionController owner;

    public StateUpdateContinuation(VoiceSessionController owner, u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.performRewrite(null, null, null, null, null, null, null, this);
    }
}
