// Stands in for androidx.core.text.PrecomputedTextCompat (core): the text measuring parameters.
package androidx.core.text;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public class PrecomputedTextCompat {
    /**
     * Unlike core's Params, equality here is identity (no equals or hashCode), and wrapped is
     * built at any API level, where core builds it only from API 29.
     */
    public static final class Params {
        private final TextPaint paint;
        private final TextDirectionHeuristic textDirection;
        private final int breakStrategy;
        private final int hyphenationFrequency;
        final PrecomputedText.Params wrapped;

        public Params(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
            this.paint = paint;
            this.textDirection = textDirection;
            this.breakStrategy = breakStrategy;
            this.hyphenationFrequency = hyphenationFrequency;
            this.wrapped = new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
        }

        public Params(PrecomputedText.Params wrapped) {
            this.paint = wrapped.getTextPaint();
            this.textDirection = wrapped.getTextDirection();
            this.breakStrategy = wrapped.getBreakStrategy();
            this.hyphenationFrequency = wrapped.getHyphenationFrequency();
            this.wrapped = wrapped;
        }

        public TextPaint getTextPaint() {
            return paint;
        }

        public TextDirectionHeuristic getTextDirection() {
            return textDirection;
        }

        public int getBreakStrategy() {
            return breakStrategy;
        }

        public int getHyphenationFrequency() {
            return hyphenationFrequency;
        }
    }
}
