package app.util;

import java.util.Collections;
import java.util.regex.Matcher;

import app.rewrite.AlphanumericBoundaryTrace;
import app.rewrite.ArabicNumericPriorityTrace;
import app.rewrite.ChineseNumerals3;
import app.rewrite.NormalizationTrace;
import app.rewrite.OutputMode;
import app.rewrite.PrePolicyNormalizationRequest;
import app.rewrite.PrePolicyNumericNormalizationResult;
import app.rewrite.RewriteMode;

/**
 * Conversions the key handling and the rewrite steps share.
 */
public final class Converters {
    private Converters() {
    }

    /**
     * The key of an Android key code, as key mappings compare keys: the code in the high 32 bits.
     */
    public static long keyOf(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /**
     * The numeric normalisation a clean rewrite applies before its output policy: a spoken number
     * before a measure or money unit is written in digits (三公斤 as 3公斤, 十二点五米 as 12.5米), except
     * inside an idiom. Other kinds and modes pass through. The trace says whether a count or an amount
     * changed.
     */
    public static PrePolicyNumericNormalizationResult normalizeForPolicy(PrePolicyNormalizationRequest request) {
        String text = request.text;
        boolean countChanged = false;
        boolean amountChanged = false;
        if (request.kind == RewriteMode.Normal && request.mode == OutputMode.Clean) {
            StringBuilder out = new StringBuilder();
            Matcher matcher = ChineseNumerals3.measureValuePattern.d.matcher(text);
            int end = 0;
            while (matcher.find()) {
                String value = ChineseNumerals3.convertDecimal(matcher.group(1));
                if (value == null || ChineseNumerals3.overlapsIdiom(new I3.g_2(matcher.start(), matcher.end() - 1, 1), text)) {
                    continue;
                }
                String unit = matcher.group(2);
                out.append(text, end, matcher.start()).append(value).append(unit);
                end = matcher.end();
                if (ChineseNumerals3.moneyUnits.contains(unit)) {
                    amountChanged = true;
                } else {
                    countChanged = true;
                }
            }
            text = out.append(text.substring(end)).toString();
        }
        NormalizationTrace trace = new NormalizationTrace(
            new AlphanumericBoundaryTrace(Collections.emptyList()),
            new ArabicNumericPriorityTrace(Collections.emptyList()),
            countChanged,
            amountChanged);
        return new PrePolicyNumericNormalizationResult(text, trace);
    }
}
