/*
 * Zero-argument callback that applies the selectCandidateExplorerFilter action of the captured
 * SurfaceActions to the stored CompositionState.
 */
package app.keyboard.ui;

import callbacks.ActionCallback;

public final class PunctuationPredicate implements ActionCallback {
    /**
     * Despite the field names, key holds the CompositionState and state holds the SurfaceActions.
     */
    public final CompositionState key;
    public final int variant;
    public final SurfaceActions state;

    public PunctuationPredicate(SurfaceActions surfaceActions, CompositionState compositionState, int i) {
        this.variant = i;
        this.state = surfaceActions;
        this.key = compositionState;
    }

    @Override
    public final Object invoke() {
        // Every variant makes the same call and returns its Boolean.
        switch (this.variant) {
            case 0:
                return (Boolean) this.state.selectCandidateExplorerFilter.invoke(this.key);
            default:
                return (Boolean) this.state.selectCandidateExplorerFilter.invoke(this.key);
        }
    }
}
