/*
 * Keeps every argument of one syllableRail call so that the same call can be made again. k takes
 * the composer as its first argument and an Integer as its second, whose value is not used. It
 * reruns syllableRail with the stored fields, passing the stored changed value with its lowest bit
 * set through R.d_2.e0.
 */
package app.keyboard.keys;

import app.keyboard.ui.CandidateLayouts;
import app.keyboard.ui.KeyboardUiState;

import kotlin.jvm.functions.Function1;

/** Restart lambda of CandidateLayouts.syllableRail: recomposing runs the rail again with the same arguments. */
public final class SyllableRailRestart implements C3.d_2 {
    public final KeyboardUiState state;
    public final A.E_2 railState;
    public final float itemHeight;
    public final Function1 onSelectFacet;
    public final Function1 onMoveWindow;
    public final d0.q_2 modifier;
    public final int changed;

    public SyllableRailRestart(KeyboardUiState state, A.E_2 railState, float itemHeight, Function1 onSelectFacet,
            Function1 onMoveWindow, d0.q_2 modifier, int changed) {
        this.state = state;
        this.railState = railState;
        this.itemHeight = itemHeight;
        this.onSelectFacet = onSelectFacet;
        this.onMoveWindow = onMoveWindow;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        CandidateLayouts.syllableRail(this.state, this.railState, this.itemHeight, this.onSelectFacet, this.onMoveWindow,
                this.modifier, (R.p_2) obj, R.d_2.e0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
