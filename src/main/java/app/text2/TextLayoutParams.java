/*
 * Value object describing how text is laid out: a TextPaint plus text direction, break strategy
 * and hyphenation frequency. It can be built from those parts or copied out of a platform
 * PrecomputedText.Params. Its equals, hashCode and toString look inside the paint at individual
 * attributes such as text size, scale, skew, letter spacing, flags, locales and typeface, rather
 * than comparing paint objects by identity.
 */
package app.text2;

import android.graphics.Typeface;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import app.compat.PrecomputedParamsHelper;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and later, the same four values are also fed through the platform Params
        // builder via PrecomputedParamsHelper.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedParamsHelper.build(PrecomputedParamsHelper.newBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.paint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads all four fields from the platform Params, a class that exists only from API 28.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) other;
        int otherBreakStrategy = textLayoutParams.breakStrategy;
        int ownBreakStrategy = this.breakStrategy;
        // The integer fields are checked first, before any paint getter is called.
        if (ownBreakStrategy != otherBreakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.paint;
        float textSize = textPaint.getTextSize();
        TextPaint textPaint2 = textLayoutParams.paint;
        // Paints are compared attribute by attribute. Two distinct TextPaint objects with the same
        // size, scale, skew, spacing, elegant height, feature settings, flags and locales can
        // still be equal. Font feature settings go through TextUtils.equals, so two nulls match.
        if (textSize != textPaint2.getTextSize() || textPaint.getTextScaleX() != textPaint2.getTextScaleX() || textPaint.getTextSkewX() != textPaint2.getTextSkewX() || textPaint.getLetterSpacing() != textPaint2.getLetterSpacing() || textPaint.isElegantTextHeight() != textPaint2.isElegantTextHeight() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) || textPaint.getFlags() != textPaint2.getFlags() || !textPaint.getTextLocales().equals(textPaint2.getTextLocales())) {
            return false;
        }
        Typeface typeface = textPaint.getTypeface();
        Typeface typeface2 = textPaint2.getTypeface();
        // Typeface is compared null-safely, and text direction is compared last, by reference.
        if (typeface == null ? typeface2 == null : typeface.equals(typeface2)) {
            return this.textDirection == textLayoutParams.textDirection;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Eleven values feed Objects.hash. Font feature settings are left out here, although
        // equals compares them.
        Object[] array = new Object[11];
        TextPaint textPaint = this.paint;
        array[0] = Float.valueOf(textPaint.getTextSize());
        array[1] = Float.valueOf(textPaint.getTextScaleX());
        array[2] = Float.valueOf(textPaint.getTextSkewX());
        array[3] = Float.valueOf(textPaint.getLetterSpacing());
        array[4] = Integer.valueOf(textPaint.getFlags());
        array[5] = textPaint.getTextLocales();
        array[6] = textPaint.getTypeface();
        array[7] = textPaint.isElegantTextHeight() ? Boolean.TRUE : Boolean.FALSE;
        array[8] = this.textDirection;
        array[9] = Integer.valueOf(this.breakStrategy);
        array[10] = Integer.valueOf(this.hyphenationFrequency);
        return Objects.hash(array);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb2.append("textSize=" + textPaint.getTextSize());
        sb2.append(", textScaleX=" + textPaint.getTextScaleX());
        sb2.append(", textSkewX=" + textPaint.getTextSkewX());
        sb2.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb2.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb2.append(", textLocale=" + textPaint.getTextLocales());
        sb2.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are printed here but take no part in equals or hashCode.
        sb2.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb2.append(", textDir=" + this.textDirection);
        sb2.append(", breakStrategy=" + this.breakStrategy);
        sb2.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb2.append("}");
        return sb2.toString();
    }
}
