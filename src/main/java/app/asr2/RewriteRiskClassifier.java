/*
 * Chooses a CleanMode for a rewrite: an explicit profile on the request wins, and otherwise
 * classifyRisk decides. Only Normal-kind requests in Clean output mode can become
 * ConservativeClean. That happens for a flagged local ASR result, for text FillerTextFilter calls
 * filler, or, when 2 to 12 characters remain after stripping, for a fillerWords match, the
 * repetition check or a lone Latin letter beside a CJK-range character. Every other path returns
 * Normal.
 */
package app.asr2;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.rewrite.CleanMode;
import app.rewrite.OutputMode;
import app.rewrite.RewriteMode;
import kotlin.jvm.internal.Intrinsics;

public abstract class RewriteRiskClassifier {

    /**
     * Admission reasons that mark a local ASR result as risky. They are matched exactly against
     * RewriteAsrMetadata.admissionReason.
     */
    public static final Set flaggedReasons = p3.D_2.D0(new String[]{"LowConfidenceShortTranscript", "NoisyShortTranscript"});

    /**
     * Compared against the whole stripped transcript, so a filler phrase inside a longer sentence
     * does not match.
     */
    public static final Set fillerWords = p3.D_2.D0(new String[]{"这个", "那个", "就是", "然后", "然后呢", "这个呢", "那个呢"});

    /**
     * Both ranges are half-open. '[' follows 'Z' and '{' follows 'z', so only A-Z and a-z pass,
     * and digits or accented letters return false.
     */
    public static final boolean isAsciiLetter(char c) {
        return 'A' <= c && c < '[' || 'a' <= c && c < '{';
    }

    /**
     * True only when c is an ASCII letter and neither index i-1 nor, where checked, index i+1 of
     * list holds an ASCII letter. For example, 'a' in 中a文 at i=1 is isolated, while 'b' in "ab" at
     * i=1 is not. Only c itself is tested, not list.get(i), so callers pass the element at i.
     */
    public static final boolean isIsolatedAsciiLetter(char c, List list, int i) {

        boolean h1 = isAsciiLetter(c);
        if(!h1) {
            return false;
        }

        int max = 0;

        // At i = 0 there is no left neighbour, so only the right side can disqualify c.
        if (i > 0) {
            if (isAsciiLetter(((Character) list.get(i - 1)).charValue())) {
                max = 1;
            }
        }
        int k = (i < p3.o_2.i0(list) && isAsciiLetter(((Character) list.get(i + 1)).charValue())) ? 1 : 0;
        return max == 0 && k == 0;
    }

    /**
     * An explicit profile on the request is returned untouched, even when its mode or kind would
     * make classifyRisk answer Normal.
     */
    public static final CleanMode resolveRiskProfile(RewriteRequest rewriteRequest) {

        CleanMode cleanMode = rewriteRequest.rewriteRiskProfile;
        if (cleanMode == null) {
            OutputMode outputMode = rewriteRequest.mode;
            RewriteMode rewriteMode = rewriteRequest.kind;
            RewriteAsrMetadata localSessionMetadata = rewriteRequest.asrMetadata;
            cleanMode = classifyRisk(rewriteRequest.asrText, outputMode, rewriteMode, localSessionMetadata);
        }
        return cleanMode;
    }

    public static final CleanMode classifyRisk(String asrText, OutputMode outputMode, RewriteMode rewriteMode, RewriteAsrMetadata asrMetadata) {
        Intrinsics.checkNotNullParameter(asrText, "asrText");
        Intrinsics.checkNotNullParameter(rewriteMode, "kind");
        RewriteMode r1 = RewriteMode.Normal;
        CleanMode cleanMode = CleanMode.Normal;
        // Any kind other than Normal, or any mode other than Clean (null included), ends
        // classification with Normal.
        if(rewriteMode != r1 || outputMode != OutputMode.Clean) {
            return cleanMode;
        }
        // Missing metadata or a missing reason becomes "", which never matches flaggedReasons.
        String str2 = asrMetadata == null ? null : asrMetadata.admissionReason;
        if(str2 == null) {
            str2 = "";
        }

        boolean h = Intrinsics.areEqual((asrMetadata == null ? null : asrMetadata.source), "local_asr");
        CleanMode cleanMode3 = CleanMode.ConservativeClean;
        // Both conditions are needed. A flagged reason from a source other than local_asr falls
        // through to the text checks.
        if(h && RewriteRiskClassifier.flaggedReasons.contains(str2)) {
            return cleanMode3;
        }

        String filtered = FillerTextFilter.normalize(asrText);
        // When this check on the normalized text holds, classification stops with Normal before
        // any character scanning.
        if(L3.q_2.I0(filtered)) {
            return cleanMode;
        }

        // Strip whitespace and sentence punctuation before measuring the transcript.
        StringBuilder sb = new StringBuilder();
        for (int iI = 0; iI < filtered.length(); iI++) {
            char d = filtered.charAt(iI);
            if (!n4.d_2.R(d) && !L3.q_2.t0("，。！？、,.!?…", d)) {
                sb.append(d);
            }
        }

        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // This check uses the original asrText, not the normalized or stripped string.
        if(FillerTextFilter.isFiller(asrText)) {
            return cleanMode3;
        }

        int length1 = string.length();
        // Only stripped lengths 2 through 12 are examined further. A 1-character or 13-character
        // result skips straight to Normal.
        if(2 <= length1 && length1 < 13) {
            if(RewriteRiskClassifier.fillerWords.contains(string)) {
                return cleanMode3;
            }

            // The repetition check applies only from 3 characters up, so a 2-character string can
            // match only fillerWords or the letter test.
            if(string.length() >= 3) {
                boolean allSame = true;
                for (int iI = 0; iI < string.length(); iI++) {
                    if (string.charAt(iI) != L3.q_2.y0(string)) {
                        allSame = false;
                        break;
                    }
                }
                if (allSame) {
                    return cleanMode3;
                }
            }

            // A lone Latin letter directly next to a CJK character suggests a misrecognition.
            List charList = L3.q_2.q1(string);
            I3.e_2 range = F3.a_2.U(0, p3.o_2.i0(charList));
            // An empty index range leaves no pairs to test, so Normal is returned directly.
            if (range instanceof Collection && ((Collection) range).isEmpty()) {
                return cleanMode;
            }
            I3.f_2 iterator = range.iterator();
            while (iterator.f) {
                // Each step takes the adjacent pair at iI and iI+1 and tests both orders,
                // letter-then-CJK and CJK-then-letter.
                int iI = iterator.b();
                char firstChar = ((Character) charList.get(iI)).charValue();
                char v10 = ((Character) charList.get(iI + 1)).charValue();
                // The CJK range runs from '㐀' up to but excluding 'ꀀ'. Both characters are read
                // from charList, so iI+1 must stay within the list.
                if (RewriteRiskClassifier.isIsolatedAsciiLetter(firstChar, charList, iI) && '㐀' <= v10 && v10 < 'ꀀ') {
                    return cleanMode3;
                }
                if ('㐀' <= firstChar && firstChar < 'ꀀ' && RewriteRiskClassifier.isIsolatedAsciiLetter(v10, charList, iI + 1)) {
                    return cleanMode3;
                }
            }
        }

        // Reached when no risk check fired, including every transcript whose stripped length falls
        // outside 2 to 12.
        return cleanMode;
    }
}
