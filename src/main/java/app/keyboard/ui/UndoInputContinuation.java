package app.keyboard.ui;

public final class UndoInputContinuation extends u3.c_2 {

    public InputSession cachedOwner;
    public Object result;
    public int label;
    public final InputSession owner;

    public UndoInputContinuation(InputSession InputSession, u3.c_2 continuation) {
        super(continuation);
        this.owner = InputSession;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, then re-enters owner's awaitExtensionWarmup (the suspend
        // fun whose one saved local is the session) with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitExtensionWarmup(null, this);
    }
}
