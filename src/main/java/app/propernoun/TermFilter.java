package app.propernoun;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/** Matches candidate terms by their normalized form and sets the review status of a term. */
public abstract class TermFilter {
    public static final L3.n_2 pattern = new L3.n_2("\\s+");

    /** Trimmed, inner whitespace removed, lower-cased: the key under which two sightings are one term. */
    public static String normalize(String term) {
        String trimmed = StringsKt.trim(term).toString();
        return pattern.regex.replace(trimmed, "").toLowerCase(Locale.ROOT);
    }

    /** Every candidate whose normalized term equals term's takes status, seen at timestamp; the others stay. */
    public static List withStatus(List list, String term, TermStatus status, long timestamp) {
        String key = normalize(term);
        ArrayList result = new ArrayList(list.size());
        for (Object obj : list) {
            ProperNounCandidate candidate = (ProperNounCandidate) obj;
            result.add(normalize(candidate.term).equals(key)
                    ? ProperNounCandidate.copy(candidate, null, null, 0, timestamp, status, 14)
                    : candidate);
        }
        return result;
    }
}
