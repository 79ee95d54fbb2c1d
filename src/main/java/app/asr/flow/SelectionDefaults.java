/*
 * Handle size constants, with handleSize and handleTouchSize both 25, and a semantics label.
 */
package app.asr.flow;

public abstract class SelectionDefaults {
    public static final float handleSize;
    public static final J0.v_2 handleLabel;
    public static final float handleTouchSize;

    static {
        float f = 25;
        handleSize = f;
        handleTouchSize = f;
        handleLabel = new J0.v_2("SelectionHandleInfo");
    }

    public static final long shiftUp(long j) {
        // Rebuilds the packed value from d(j) and e(j) minus 1.0, so only the second value drops
        // by one: 20 becomes 19.
        return W2.v0_2.m(j0.c_2.d(j), j0.c_2.e(j) - 1.0f);
    }
}
