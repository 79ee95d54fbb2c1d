// Stand-in for androidx.compose.foundation.layout.PaddingValuesImpl under an invented name (z.d0_2).
package layout;

public final class UniformPadding extends z.d0_2 {
    public UniformPadding(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
