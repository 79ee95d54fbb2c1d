/*
 * Continuation frame for QuickNoteAsrService.isQwenWithoutKey: o stores the resumed result in
 * labels, sets the top bit of n, and calls that method again with this same frame.
 */
package app.quicknote2;

public final class StateMachineContinuation extends u3.c_2 {
    public app.settings.AppSettings config;
    public Object labels;
    public int n;
    public final QuickNoteAsrService service;

    public StateMachineContinuation(QuickNoteAsrService service, u3.c_2 cont) {
        super(cont);
        this.service = service;
    }

    @Override
    public final Object o(Object obj) {
        this.labels = obj;
        this.n |= 0x80000000;
        return this.service.isQwenWithoutKey(this);
    }
}
