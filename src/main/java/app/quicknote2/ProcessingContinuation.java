/*
 * Keeps handleTranscriptionError's state while it is suspended: the L$ fields hold a manager,
 * request and error kind, and o stores the resumed value, sets label's top bit and re-enters that
 * method with this frame.
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;

public final class ProcessingContinuation extends u3.c_2 {
    public NoteSessionManager L$0;
    public TranscriptionRequest L$1;
    public ProviderErrorKind L$2;
    public Object result;
    public int label;
    public final NoteSessionManager this$0;

    public ProcessingContinuation(NoteSessionManager noteSessionManager, u3.c_2 continuation) {
        super(continuation);
        this.this$0 = noteSessionManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTranscriptionError(null, null, this);
    }
}
