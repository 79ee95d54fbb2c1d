// Stand-in for androidx.compose.ui.unit.fontscaling.LinearFontScaleConverter: sp to dp by the font scale.
package X0;

public final class l_2 {
    public final float a;

    public l_2(float fontScale) {
        this.a = fontScale;
    }

    /** convertSpToDp */
    public float b(float sp) {
        return sp * a;
    }

    /** convertDpToSp */
    public float a(float dp) {
        return dp / a;
    }
}
