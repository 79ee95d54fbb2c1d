/*
 * Pairs a mutable current window key, null until assigned, with an observable state that starts
 * holding a fresh CandidateExplorerGridWindow under the equality policy.
 */
package app.keyboard.ui;

import runtime.ComposeHelpers;
import runtime.EmptyMarker;
import runtime.ObservableState;

public final class SymbolPickerState {
    public CandidateExplorerGridWindowKey current;
    public final ObservableState state;

    public SymbolPickerState() {
        CandidateExplorerGridWindow candidateExplorerGridWindow = new CandidateExplorerGridWindow();
        EmptyMarker policy = EmptyMarker.EQUALITY_POLICY;
        this.state = ComposeHelpers.stateOf(candidateExplorerGridWindow, policy);
    }
}
