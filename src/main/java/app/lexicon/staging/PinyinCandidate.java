/*
 * One comparable form of a pronunciation or alias for matchSentence: a compact key, an optional
 * ASCII spelling, and a syllable list present only for multi-syllable pronunciations.
 */
package app.lexicon.staging;

import java.util.ArrayList;

public final class PinyinCandidate {
    public final String normalizedKey;
    public final String spelling;
    public final ArrayList syllables;

    /**
     * Arguments come in the order key, spelling, syllables.
     */
    public PinyinCandidate(String str, String str2, ArrayList arrayList) {
        this.normalizedKey = str;
        this.syllables = arrayList;
        this.spelling = str2;
    }
}
