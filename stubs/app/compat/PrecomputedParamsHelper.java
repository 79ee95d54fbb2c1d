// Stands in for androidx.core.text.PrecomputedTextCompat.Params' API 29 helpers under an invented name:
// the platform params builder.
package app.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedParamsHelper {
    private PrecomputedParamsHelper() {
    }

    public static PrecomputedText.Params.Builder newBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params build(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
