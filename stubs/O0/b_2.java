// Stand-in for the R8-merged span classes of androidx.compose.ui.text.android.style under its minified name; kind 1
// (the only one the files build) is TypefaceSpan: text under it is measured and drawn with its typeface.
package O0;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class b_2 extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public b_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface((Typeface) value);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface((Typeface) value);
    }
}
