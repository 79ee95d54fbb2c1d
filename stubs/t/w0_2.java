// Stand-in for androidx.compose.animation.core.TransitionState: a() = the current state.
package t;

public class w0_2 {
    public Object current;

    public w0_2(Object initialState) {
        this.current = initialState;
    }

    public Object a() {
        return current;
    }
}
