/*
 * A no-argument callback that sends one value onward, depending on kind. Kind 0 sends a
 * ResetStateAction over the held state tagged 14, kind 1 sends the state's string as a char array,
 * and any other kind sends a ResetStateAction tagged 19.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

public final class StateSnapshotCallback implements C3.a_2 {
    public final int kind;
    public final Function1 callback;
    public final R.Z_2 state;

    public StateSnapshotCallback(Function1 function1, R.Z_2 state, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(new ResetStateAction(this.state, 14));
                return kotlin.Unit.INSTANCE;
            case 1:
                // A new array is built from the value at call time, so later changes to the state
                // do not reach the receiver.
                char[] charArray = ((String) this.state.getValue()).toCharArray();
                D3.l_2.e(charArray, "toCharArray(...)");
                this.callback.invoke(charArray);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(new ResetStateAction(this.state, 19));
                return kotlin.Unit.INSTANCE;
        }
    }
}
