package app.lanvibex;

import app.collections.ArrayFactory;
import app.collections.CollectionUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Fixed tuning values for speech detection, all set at construction and unchangeable afterwards.
 */
public final class SpeechHeuristics {
    /**
     * Filler utterances in Chinese and English. The English entries are lowercase.
     */
    public static final Set FILLER_WORDS = ArrayFactory.setOf(new String[]{"嗯", "嗯嗯", "啊", "啊啊", "呃", "呃呃", "额", "额额", "哦", "喔", "噢", "唔", "哼", "um", "uh", "hmm", "mm"});
    public final int maxFrames;
    public final int minFrames;
    public final int padFrames;
    public final long silenceGapMs;
    public final long minSpeechMs = 250;
    public final double energyThreshold = 0.01d;
    public final int windowSize = 128;
    public final double speechRatioThreshold = 0.9d;
    public final double smoothingFactor = 0.1d;
    public final double gateFactor = 0.15d;
    public final double noiseFloor = 0.03d;

    public SpeechHeuristics() {
        this.maxFrames = 12;
        this.minFrames = 5;
        this.padFrames = 20;
        this.silenceGapMs = 700;
    }

    // Standard deviation divided by the mean; infinite for an empty list or a non-positive mean.
    public static double coefficientOfVariation(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return Double.POSITIVE_INFINITY;
        }
        double dB0 = CollectionUtils.average(arrayList);
        // A zero or negative mean would divide by zero or flip the sign, so such lists are
        // reported as infinite.
        if (dB0 <= 0.0d) {
            return Double.POSITIVE_INFINITY;
        }
        Iterator it = arrayList.iterator();
        double dDoubleValue = 0.0d;
        while (it.hasNext()) {
            double dDoubleValue2 = ((Number) it.next()).doubleValue() - dB0;
            dDoubleValue += dDoubleValue2 * dDoubleValue2;
        }
        // This is the population deviation, dividing by n rather than n-1. For [1, 2, 3]: the mean
        // is 2, the variance is 2/3, the deviation is about 0.816, and the result is about 0.408.
        return Math.sqrt(dDoubleValue / arrayList.size()) / dB0;
    }
}
