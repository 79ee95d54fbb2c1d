/*
 * Deferred commit: b() hands the engine the position, text and flag captured at construction, so
 * every b() call repeats an identical commit.
 */
package app.keyboard.ui;

/**
 * Both cases make the same commitText call and return its result unchanged.
 */
public final class EngineCallAction implements C3.a_2 {
    public final int caseIndex;
    public final InputSession engine;
    public final boolean flag;
    public final int position;
    public final String text;

    public EngineCallAction(InputSession engine, String text, boolean flag, int position, int caseIndex) {
        this.caseIndex = caseIndex;
        this.engine = engine;
        this.text = text;
        this.flag = flag;
        this.position = position;
    }

    @Override // C3.a_2
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                // The argument order differs from the constructor: commitText receives position
                // first, then text, then flag.
                return this.engine.commitText(this.position, this.text, this.flag);
            default:
                return this.engine.commitText(this.position, this.text, this.flag);
        }
    }
}
