package app.keyboard.ui;

/** Runs the wrapped action and returns Unit or true, depending on the kind. */
public final class DelegatingAction implements C3.a_2 {
    public final int kind;
    public final C3.a_2 action;

    public DelegatingAction(C3.a_2 action, int sw) {
        this.kind = sw;
        this.action = action;
    }

    /**
     * Kinds 1 to 3 return true, all others kotlin.Unit.INSTANCE. Only kind 4 accepts a null action; the rest
     * call it directly.
     */
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.action.b();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.b();
                return Boolean.TRUE;
            case 2:
                this.action.b();
                return Boolean.TRUE;
            case 3:
                this.action.b();
                return Boolean.TRUE;
            case 4:
                C3.a_2 onComplete = this.action;
                if (onComplete != null) {
                    onComplete.b();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.b();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.b();
                return kotlin.Unit.INSTANCE;
        }
    }
}
