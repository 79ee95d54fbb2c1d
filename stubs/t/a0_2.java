// Stand-in for androidx.compose.animation.core.SeekableTransitionState (minified): a transition state whose current
// state (w0_2's) jumps to the target when it is animated (see T_2).
package t;

public class a0_2 extends w0_2 {
    public a0_2(Object initialState) {
        super(initialState);
    }
}
