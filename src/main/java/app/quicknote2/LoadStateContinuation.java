package app.quicknote2;

import app.settings.AppSettings;

public final class LoadStateContinuation extends u3.c_2 {
    public QuickNoteAsrService service;
    public AppSettings state;
    public Object result;
    public int label;
    public final QuickNoteAsrService outer;

    public LoadStateContinuation(QuickNoteAsrService quickNoteAsrService, u3.c_2 completion) {
        super(completion);
        this.outer = quickNoteAsrService;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Saves the result, sets label's top bit while keeping the rest, and re-enters beginAsr (its locals: the service and the settings it loaded)
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.beginAsr(this);
    }
}
