/*
 * Wraps a captured boolean as a no-argument action; calling b() hands it to the owner's setter and
 * returns whatever that setter returns.
 */
package app.keyboard.ui;

/** Passes the stored flag to the owner's candidate-explorer expansion setter. */
public final class BooleanAction implements C3.a_2 {
    public final int kind;
    public final SurfaceActions owner;
    public final boolean value;

    public BooleanAction(SurfaceActions surfaceActions, boolean bl, int n) {
        this.kind = n;
        this.owner = surfaceActions;
        this.value = bl;
    }

    @Override
    public final Object b() {
        // The switch has only a default branch, so kind 0 and kind 1 run the same call.
        switch (kind) {
            default: {
                return this.owner.setCandidateExplorerExpanded.invoke(this.value);
            }
        }
    }
}
