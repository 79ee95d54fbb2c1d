package app.asr;

import app.asr2.ChatTransport;

/**
 * Holds the locals of a suspended obtainProvider call between resumptions.
 */
public final class ContinuationState extends u3.c_2 {
    public final PreviewSession owner;
    public int resultFlags;
    public PreviewSession stateHolder;
    public Object result;
    public long offset;
    public ChatTransport session;
    public W3.a_2 cursor;

    public ContinuationState(PreviewSession owner, u3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit of resultFlags before obtainProvider is entered again with this
        // state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.obtainProvider(0L, this);
    }
}
