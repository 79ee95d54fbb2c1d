// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl under the invented name app.layout.PaddingValuesImpl (a z.d0_2).
package app.layout;

public class PaddingValuesImpl extends z.d0_2 {
    public PaddingValuesImpl(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
