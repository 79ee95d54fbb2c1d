/*
 * Mutable slots for beginSession's suspended values, plus the resumed result and a label. The
 * resume method stores the result and re-enters beginSession with this object as the continuation.
 */
package app.asr;

import app.settings.AppSettings;

// Suspended state of VoiceSessionController.beginSession.
public final class ResultContinuation extends u3.c_2 {
    public boolean flagA;
    public boolean flagB;
    public int counter;
    public AppSettings mode;
    public Object result;
    public int label;
    public final VoiceSessionController owner;
    public VoiceSessionController transcriber;
    public String text;
    public EditorIdentity identity;
    public Object stateA;
    public Object stateB;

    public ResultContinuation(VoiceSessionController voiceSessionController, u3.c_2 continuation) {
        super(continuation);
        this.owner = voiceSessionController;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, before beginSession is
        // re-entered with null and false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.beginSession(null, false, this);
    }
}
