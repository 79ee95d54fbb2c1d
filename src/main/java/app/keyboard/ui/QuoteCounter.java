/*
 * Callback that segments the input string with a PinyinSpellingEngine. caseIndex 0 returns a
 * syllable count; any other case returns the resolution's segmentations unchanged.
 */
package app.keyboard.ui;

import app.lexicon.staging.PinyinSpellingEngine;
import app.lexicon.staging.ResolutionStatus;
import app.lexicon.staging.SyllableFacetResolution;
import kotlin.jvm.functions.Function1;

public final class QuoteCounter implements Function1 {
    public final int caseIndex;
    public final PinyinSpellingEngine parser;

    public QuoteCounter(PinyinSpellingEngine parser, int caseIndex) {
        this.caseIndex = caseIndex;
        this.parser = parser;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.caseIndex) {
            case 0:
                D3.l_2.f(str, "input");
                SyllableFacetResolution resolution = this.parser.segment(str);
                ResolutionStatus resolutionStatus = resolution.status;
                ResolutionStatus resolutionStatus2 = ResolutionStatus.OverLimit;
                obj = null;
                // Case 0 has three outcomes. OverLimit yields 0. If p3.n_2.K0 returns null for the
                // segmentations, the result is null. Otherwise the result is the quote count plus
                // one.
                if (resolutionStatus != resolutionStatus2) {
                    String segmentation = (String) p3.n_2.K0(resolution.segmentations);
                    if (segmentation != null) {
                        // syllable count = separator quotes + 1
                        int i = 0;
                        // For example, the segmentation xi'an holds one quote and gives 2; a
                        // segmentation with no quote gives 1.
                        for (int i2 = 0; i2 < segmentation.length(); i2++) {
                            if (segmentation.charAt(i2) == '\'') {
                                i++;
                            }
                        }
                        obj = Integer.valueOf(i + 1);
                    }
                } else {
                    obj = 0;
                }
                break;
            default:
                D3.l_2.f(str, "input");
                obj = this.parser.segment(str).segmentations;
                break;
        }
        return obj;
    }
}
