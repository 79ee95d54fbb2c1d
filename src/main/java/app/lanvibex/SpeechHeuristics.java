package app.lanvibex;

import app.collections.ArrayFactory;
import app.collections.CollectionUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Fixed tuning values for speech detection, all set at construction and unchangeable afterwards.
 * ProviderSession judges a local transcript with them (too short, mostly silence, low signal,
 * steady non-speech, repeated loop).
 */
public final class SpeechHeuristics {
    /**
     * Filler utterances in Chinese and English, which steady non-speech audio decodes to. The
     * English entries are lowercase.
     */
    public static final Set nonSpeechTranscripts = ArrayFactory.setOf(new String[]{"嗯", "嗯嗯", "啊", "啊啊", "呃", "呃呃", "额", "额额", "哦", "喔", "噢", "唔", "哼", "um", "uh", "hmm", "mm"});
    public final int lowSignalTranscriptChars;
    public final int repeatCount;
    public final int frameMs;
    public final long nonSpeechMinDurationMs;
    public final long minDurationMs = 250;
    public final double minActiveRatio = 0.01d;
    public final int activeAmplitude = 128;
    public final double nonSpeechMinActiveRatio = 0.9d;
    public final double maxRmsVariation = 0.1d;
    public final double maxCrossingRateVariation = 0.15d;
    public final double lowSignalActiveRatio = 0.03d;

    public SpeechHeuristics() {
        this.lowSignalTranscriptChars = 12;
        this.repeatCount = 5;
        this.frameMs = 20;
        this.nonSpeechMinDurationMs = 700;
    }

    // Standard deviation divided by the mean; infinite for an empty list or a non-positive mean.
    public static double variation(ArrayList arrayList) {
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
