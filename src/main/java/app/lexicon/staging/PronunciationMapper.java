/*
 * A single Function1 that maps lexicon pronunciations or alias strings into the forms
 * ChineseLexicon matches on; the variant chosen at construction picks the conversion. Variant 0
 * builds nine-grid sources for the constructor and variant 1 builds syllable families for
 * matchAssociation. Variant 2 builds PinyinCandidates from pronunciations, and every other variant
 * builds them from alias strings, both for matchSentence. Variants 0 and 1 return null for values
 * that splitWords rejects, and the calling mapNotNull drops those.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.LexiconPronunciation;
import app.ime.TypingCandidatePinyinKey;
import app.ui2.ComposeUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PronunciationMapper implements Function1 {
    public final int variant;
    public final ChineseLexicon lexicon;

    public PronunciationMapper(ChineseLexicon chineseLexicon, int i) {
        this.variant = i;
        this.lexicon = chineseLexicon;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                final LexiconPronunciation pronunciation = (LexiconPronunciation) obj;
                Intrinsics.checkNotNullParameter(pronunciation, "pronunciation");
                ChineseLexicon chineseLexicon = this.lexicon;
                String str = pronunciation.value;
                chineseLexicon.getClass();
                final ArrayList<String> splitWords2 = ChineseLexicon.splitWords(str);
                if (splitWords2 != null) {
                    L3.n_2 regex = QueryMatcher.LETTERS_PATTERN;
                    // A pronunciation needs both latin syllables and an input code from
                    // RimeSupport.toInputCode. If either is missing the result is null, so the
                    // entry simply lacks that nine-grid source.
                    QueryMatcher fromSegments = RimeSupport.toInputCode(splitWords2);
                    if (fromSegments != null) {
                        String str2 = fromSegments.query;
                        // The source's key is the matcher's own query string.
                        return new NineGridPronunciationSource(fromSegments, str2);
                    }
                }
                return null;
            case 1:
                final LexiconPronunciation pronunciation2 = (LexiconPronunciation) obj;
                Intrinsics.checkNotNullParameter(pronunciation2, "pronunciation");
                ChineseLexicon chineseLexicon2 = this.lexicon;
                String str3 = pronunciation2.value;
                chineseLexicon2.getClass();
                final ArrayList<String> splitWords3 = ChineseLexicon.splitWords(str3);
                if (splitWords3 != null) {
                    // The family's key is null when normalizeAsciiKey returns null, but the family
                    // itself is still returned.
                    String normalizeAsciiKey = ComposeUtils.normalizeAsciiKey(str3);
                    return new o3.i_2(splitWords3, normalizeAsciiKey != null ? new TypingCandidatePinyinKey(normalizeAsciiKey) : null);
                }
                return null;
            case 2:
                final LexiconPronunciation pronunciation3 = (LexiconPronunciation) obj;
                Intrinsics.checkNotNullParameter(pronunciation3, "pronunciation");
                ChineseLexicon chineseLexicon3 = this.lexicon;
                String str4 = pronunciation3.value;
                chineseLexicon3.getClass();
                ArrayList<String> splitWords4 = ChineseLexicon.splitWords(str4);
                // Variant 2 never returns null, so an unsplittable pronunciation still yields a
                // candidate with a compact key. Example: ni hao keeps the syllables ni and hao,
                // while hao alone gives null syllables. So does ni3 hao3, whose digits fail
                // splitWords while its key is ni3hao3.
                ArrayList<String> list = (splitWords4 == null || splitWords4.size() <= 1) ? null : splitWords4;
                String pinyinKey = ChineseLexicon.toPinyinKey(str4);
                return new PinyinCandidate(
                        pinyinKey,
                        ComposeUtils.normalizeAsciiKey(str4),
                        list);
            default:
                // Any other variant expects a plain alias string, which gets only a compact key.
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                ChineseLexicon chineseLexicon4 = this.lexicon;
                chineseLexicon4.getClass();
                return new PinyinCandidate(ChineseLexicon.toPinyinKey(str5), null, null);
        }
    }
}
