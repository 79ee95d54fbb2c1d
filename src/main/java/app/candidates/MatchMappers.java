package app.candidates;

import java.util.Map;

import app.rewrite.CandidateStatus;
import app.rewrite.ChineseNumerals3;
import app.rewrite.Occurrence;
import app.rewrite.PhoneOccurrence;
import app.rewrite.SpokenNumberNormalizer;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The spoken-number step's match mappers over one text, with the caller's index choosing them: 16 an
 * Arabic digit run as a phone occurrence, 17 a spoken 六一八 as an occurrence (a candidate beside a
 * commerce word, whose first such word is its signature), 18 a spoken digit run as a phone occurrence (a
 * candidate after a phone word). A run that is no phone number's length maps to null.
 */
public final class MatchMappers implements Function1<MatchResult, Object> {
    public final String text;
    public final int kind;

    public MatchMappers(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(MatchResult match) {
        int first = match.getRange().getFirst();
        int last = match.getRange().getLast();
        I3.g_2 range = new I3.g_2(first, last, 1);
        if (this.kind == 17) {
            String around = this.text.substring(Math.max(0, first - 8), Math.min(this.text.length(), last + 9));
            MatchResult cue = SpokenNumberNormalizer.commerceCuePattern.find(around, 0);
            return cue == null
                ? new Occurrence(range, CandidateStatus.Suppressed, "")
                : new Occurrence(range, CandidateStatus.Candidate, cue.getValue());
        }
        StringBuilder digits = new StringBuilder();
        for (char c : match.getValue().toCharArray()) {
            Object digit = this.kind == 16 ? (Character.isDigit(c) ? c : null) : ((Map) ChineseNumerals3.digitChars).get(c);
            if (digit != null) {
                digits.append(digit);
            }
        }
        if (digits.length() < 7 || digits.length() > 12) {
            return null;
        }
        if (this.kind == 16) {
            return new PhoneOccurrence(range, CandidateStatus.Candidate, digits.toString());
        }
        String before = this.text.substring(Math.max(0, first - 10), first);
        CandidateStatus status =
            SpokenNumberNormalizer.phoneCuePattern.containsMatchIn(before) ? CandidateStatus.Candidate : CandidateStatus.Suppressed;
        return new PhoneOccurrence(range, status, digits.toString());
    }
}
