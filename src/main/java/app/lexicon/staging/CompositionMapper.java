/*
 * Converts a dictionary entry into a conversion-kind typing candidate for the composition path,
 * identified by the provider's rimeCode and the entry's ordinal.
 */
package app.lexicon.staging;

import app.ime.CandidateKind;
import app.ime.CandidateOrigin;
import app.ime.CandidateSource;
import app.ime.TypingCandidate;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public final class CompositionMapper implements Function1 {
    /**
     * Both branches of invoke build the same candidate, so this value does not change the output.
     */
    public final int variant;
    public final RimeCandidateProvider provider;

    public CompositionMapper(RimeCandidateProvider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                DictionaryEntry entry = (DictionaryEntry) obj;
                // The id has the form rimeCode + ":composition:" + ordinal, so ordinal 7 ends in
                // ":composition:7"; the score is the weight passed through coerceIn with bounds 0
                // and 49999, plus 1050000, so a weight of 300 gives 1050300.
                return new TypingCandidate(this.provider.rimeCode + ":composition:" + entry.ordinal, entry.term, CandidateKind.Conversion, CandidateOrigin.EngineBase, F3.a_2.t(entry.weight, 0, 49999) + 1050000, null, 0, null, null, CandidateSource.LockedDictionaryComposition, ComposeUtils.normalizeAsciiKey(entry.normalizedPronunciation), null, null, 6624);
            }
            default: {
                DictionaryEntry entry = (DictionaryEntry) obj;
                return new TypingCandidate(this.provider.rimeCode + ":composition:" + entry.ordinal, entry.term, CandidateKind.Conversion, CandidateOrigin.EngineBase, F3.a_2.t(entry.weight, 0, 49999) + 1050000, null, 0, null, null, CandidateSource.LockedDictionaryComposition, ComposeUtils.normalizeAsciiKey(entry.normalizedPronunciation), null, null, 6624);
            }
        }
    }
}
