/*
 * Holds three observable values for the rail: two booleans that start false and a selected key
 * that starts null. Each is created through ComposeHelpers.stateOf with
 * EmptyMarker.EQUALITY_POLICY.
 */
package app.keyboard.ui;

import runtime.ComposeHelpers;
import runtime.EmptyMarker;
import runtime.ObservableState;

public final class RailStateHolder {
    public final ObservableState railVisible;
    public final ObservableState pressed;
    public final ObservableState selectedKey;

    public RailStateHolder() {
        Boolean bool = Boolean.FALSE;
        EmptyMarker policy = EmptyMarker.EQUALITY_POLICY;
        this.railVisible = ComposeHelpers.stateOf(bool, policy);
        this.pressed = ComposeHelpers.stateOf(bool, policy);
        this.selectedKey = ComposeHelpers.stateOf(null, policy);
    }
}
