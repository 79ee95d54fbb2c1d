/*
 * Classifies an ASR transcript into a FillerProfiles value by running regex checks in a fixed
 * order and returning at the first one that fires. Self-correction signals (dense repeated
 * negations, a negation after punctuation, stutters, English retractions) yield
 * SELF_CORRECTION_HEAVY. Dense filler words yield FILLER_HEAVY. Anything else gets a low-filler
 * profile that carries the length in three bands, and text under 10 chars is SKIP.
 */
package app.rewrite;

import app.collect.Checks;
import app.ranges.CodePointRange;
import app.ranges.Progression;
import app.sequences.FilteredSequence;
import app.sequences.MappedSequence;
import app.sequences.SequenceUtils;
import app.text.TextPattern;
import java.util.Iterator;
import java.util.List;

public abstract class FillerClassifier {
    /**
     * The trailing + on the interjections makes a run of the same character count as a single
     * match.
     */
    public static final TextPattern fillerWords = new TextPattern("那个|这个|就是|然后|其实|反正|大概|可能|应该|感觉|我觉得|怎么说|嗯+|呃+|啊+|吧|呢");
    public static final TextPattern repeatedNegation;
    public static final TextPattern negationAfterPunct;
    public static final TextPattern negationStutter;
    public static final TextPattern englishRetraction;
    public static final TextPattern repeatedTimeWords;
    public static final CodePointRange cjkRange;

    static {
        TextPattern regex = new TextPattern("(?:不对|不是|错了)(?:[，,、。\\.\\s]*(?:不对|不是|错了))+");
        repeatedNegation = regex;
        TextPattern regex2 = new TextPattern("[。.!?！？，,]\\s*(?:[呃啊嗯]?不对|[呃啊嗯]?不是|算了)");
        negationAfterPunct = regex2;
        TextPattern regex3 = new TextPattern("不对不对|不是不是|错了错了|[呃啊嗯]不对|[呃啊嗯]不是|(?<=[0-9A-Za-z])不对|(?<=[0-9A-Za-z])不是");
        negationStutter = regex3;
        // The lookarounds on ASCII word characters keep these phrases from matching inside longer
        // words.
        TextPattern regex4 = new TextPattern("(?<![A-Za-z0-9_])(?:no\\s+wait|no\\s+no|actually\\s+no|i\\s+mean)(?![A-Za-z0-9_])", 0);
        englishRetraction = regex4;
        // The backreference \1 requires the same time word to repeat, optionally separated by
        // punctuation or whitespace.
        TextPattern regex5 = new TextPattern("(想想|想一下|今天|明天|后天|昨天)(?:[，,、。\\.\\s]*\\1)+");
        repeatedTimeWords = regex5;
        // 19968 to 40959 is U+4E00 to U+9FFF, the CJK Unified Ideographs block, step 1.
        cjkRange = new CodePointRange(19968, 40959, 1);
    }

    public static FillerProfiles classify(String str) {
        List n0;
        List n02;
        List n03;
        Checks.checkParameter(str, "asrText");
        // All lengths here count UTF-16 units.
        if (str.length() < 10) {
            return FillerProfiles.SKIP;
        }
        TextPattern regex = repeatedNegation;
        int i = 0;
        List n04 = SequenceUtils.toList(SequenceUtils.map(regex.findAll(0, str), new RuleMatcher(19)));
        boolean empty = n04.isEmpty();
        TextPattern regex2 = fillerWords;
        // The density score is computed only when at least one repeated-negation run exists;
        // otherwise control goes straight to the later checks.
        if (!empty) {
            n0 = SequenceUtils.toList(SequenceUtils.map(regex2.findAll(0, str), new RuleMatcher(20)));
            n02 = SequenceUtils.toList(SequenceUtils.map(repeatedTimeWords.findAll(0, str), new RuleMatcher(21)));
            Iterator it = n04.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                // Negation and time-word matches add only their CJK characters, while filler
                // matches add their full length.
                i2 += countCjk((String) it.next());
            }
            Iterator it2 = n0.iterator();
            int i3 = 0;
            while (it2.hasNext()) {
                i3 += ((String) it2.next()).length();
            }
            int i4 = i3 + i2;
            Iterator it3 = n02.iterator();
            while (it3.hasNext()) {
                i4 += countCjk((String) it3.next());
            }
            int size = n02.size() + n0.size() + n04.size();
            // All five must hold. Example: 40 chars with one 4-char negation run and two filler
            // matches of 4 chars in total give i4 = 8, size 3 and 8/40 = 0.2, so the result is
            // heavy; at 50 chars the ratio is 0.16 and the later checks run instead.
            boolean length = str.length() >= 24 && i2 >= 4 && i4 >= 8 && size >= 3 && ((double) i4) / ((double) str.length()) >= 0.18d;
            if (length) {
                return FillerProfiles.SELF_CORRECTION_HEAVY;
            }
        }
        // When a negation follows punctuation, control skips this block and reaches the final
        // SELF_CORRECTION_HEAVY return.
        if (str.length() < 10 || !negationAfterPunct.containsMatchIn(str)) {
            if (str.length() >= 10) {
                MappedSequence stutters = SequenceUtils.map(negationStutter.findAll(0, str), new RuleMatcher(23));
                RuleMatcher ruleMatcher = new RuleMatcher(24);
                // A single stutter match surviving the RuleMatcher(24) filter is enough.
                if (!SequenceUtils.toList(new FilteredSequence(stutters, true, ruleMatcher)).isEmpty()) {
                    return FillerProfiles.SELF_CORRECTION_HEAVY;
                }
            }
            if (str.length() >= 10) {
                MappedSequence retractions = SequenceUtils.map(englishRetraction.findAll(0, str), new RuleMatcher(17));
                RuleMatcher ruleMatcher2 = new RuleMatcher(18);
                if (!SequenceUtils.toList(new FilteredSequence(retractions, true, ruleMatcher2)).isEmpty()) {
                    return FillerProfiles.SELF_CORRECTION_HEAVY;
                }
            }
            // Filler words are matched again here, so FILLER_HEAVY is reachable whether or not the
            // first block ran.
            n03 = SequenceUtils.toList(SequenceUtils.map(regex2.findAll(0, str), new RuleMatcher(22)));
            Iterator it4 = n03.iterator();
            while (it4.hasNext()) {
                i += ((String) it4.next()).length();
            }
            // Example: 30 chars with two 2-char fillers gives 4/30 ≈ 0.13 and fails; a third such
            // filler gives 6/30 = 0.2 and passes.
            if (str.length() >= 24 && ((double) i) / ((double) str.length()) >= 0.14d && n03.size() >= 2 && i >= 4) {
                return FillerProfiles.FILLER_HEAVY;
            }
            // Bands: under 80, 80 to 199, and 200 or more.
            return str.length() < 80 ? new LowFillerShort(str.length()) : str.length() < 200 ? new LowFillerMedium(str.length()) : new LowFillerLong(str.length());
        }
        return FillerProfiles.SELF_CORRECTION_HEAVY;
    }

    /**
     * Compares each UTF-16 char against the range bounds only, so characters outside the BMP,
     * stored as surrogate pairs, are never counted.
     */
    public static int countCjk(String str) {
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char cCharAt = str.charAt(i2);
            Progression progression = cjkRange;
            int i3 = progression.first;
            if (i3 <= cCharAt && cCharAt <= progression.last) {
                i++;
            }
        }
        return i;
    }
}
