/*
 * Holds two observable values made with the same policy R.T_2.i: visibility, which starts false,
 * and the current candidate, which starts null.
 */
package app.keyboard.ui;

/**
 * 候选胶囊的可见性与当前候选状态。
 */
public final class CandidateState {
    public final R.g0_2 visible;
    public final R.g0_2 current;

    public CandidateState() {
        Boolean hidden = Boolean.FALSE;
        R.T_2 policy = R.T_2.i;
        visible = R.d_2.R(hidden, policy);
        current = R.d_2.R(null, policy);
    }
}
