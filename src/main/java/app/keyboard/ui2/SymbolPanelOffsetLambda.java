/*
 * Runs on a coordinates object and writes three measured values into the given states: an inset
 * width, an x position shifted by offsetX, and a value from the upper half of
 * A0.b0_2.g(coordinates).C().
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class SymbolPanelOffsetLambda implements Function1 {

    public final float offsetX;
    public final float offsetY;
    public final R.Z_2 widthState;
    public final R.Z_2 xState;
    public final R.Z_2 centerState;

    public SymbolPanelOffsetLambda(float offsetX, float offsetY, R.Z_2 widthState, R.Z_2 xState, R.Z_2 centerState) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.widthState = widthState;
        this.xState = xState;
        this.centerState = centerState;
    }

    @Override
    public final Object invoke(Object o) {
        A0.p_2 coordinates = (A0.p_2) o;
        D3.l_2.f(coordinates, "it");
        // The upper 32 bits of C() are taken as an int and then widened, so the width is always a
        // whole number.
        float width = (float) ((int) (coordinates.C() >> 32));
        float offsetX = this.offsetX;
        R.Z_2 state = this.widthState;
        // Both offsets are subtracted from the width; for example, 1080 - 16 - 24 gives 1040.
        Float value = width - offsetX - this.offsetY;
        state.setValue(value);
        state = this.xState;
        value = j0.c_2.d(coordinates.G(0L)) + offsetX;
        state.setValue(value);
        state = this.centerState;
        // Uses the same upper-32-bit extraction as the width, applied to the result of
        // A0.b0_2.g(coordinates).
        value = (float) ((int) (A0.b0_2.g(coordinates).C() >> 32));
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
