/*
 * Shared selection constants: a point with NaN in both coordinates for "unspecified", a two-way
 * converter built from the OFFSET_TO_POINT and POINT_TO_OFFSET mappers, and a 0.01 by 0.01 minimum
 * size also used to seed an animation value.
 */
package app.asr.flow;

import t.x0_2;
import t.y0_2;

public abstract class SelectionConstants {
    public static final t.n_2 UNSPECIFIED_POINT = new t.n_2(Float.NaN, Float.NaN);
    public static final x0_2 OFFSET_CONVERTER;
    public static final long MIN_SIZE;
    public static final t.d0_2 MIN_SIZE_ANIMATION;

    static {
        SelectionMapper offsetToPoint = SelectionMapper.OFFSET_TO_POINT;
        SelectionMapper pointToOffset = SelectionMapper.POINT_TO_OFFSET;
        x0_2 defaultConverter = y0_2.a;
        OFFSET_CONVERTER = new x0_2(offsetToPoint, pointToOffset);
        MIN_SIZE = W2.v0_2.m(0.01f, 0.01f);
        MIN_SIZE_ANIMATION = new t.d0_2(new j0.c_2(MIN_SIZE));
    }
}
