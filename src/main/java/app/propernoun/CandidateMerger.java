/*
 * Merges one sighting of a term into a list of proper noun candidates, as a function from the old
 * list to the new one. Terms are matched after trimming and TermFilter.normalize. An unmatched
 * term yields a Pending candidate with count 1 and both timestamps set to the sighting time, and
 * the resulting list is held to 200 entries by evicting pending ones. A match that is still
 * Pending gets a higher count, a new lastSeenAt, a refreshed alias and whichever source ranks
 * higher. A match with any other status leaves the list as it was.
 */
package app.propernoun;

import app.errors.CancelException;

import spelling.hints.RankComparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CandidateMerger implements Function1 {
    public final String term;
    public final String alias;
    public final Segment source;
    public final long timestamp;

    public CandidateMerger(String str, String str2, Segment segment, long j) {
        this.term = str;
        this.alias = str2;
        this.source = segment;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        String str = this.term;
        Segment segment = this.source;
        String string = StringsKt.trim(str).toString();
        // A term that trims to nothing returns the same list instance unchanged.
        if (string.length() == 0) return list;
        String normalized = TermFilter.normalize(string);
        Iterator it = list.iterator();
        // Linear search for the first candidate whose normalized term equals the sighting's; i
        // ends as its index, or -1 when none matches.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (TermFilter.normalize(((ProperNounCandidate) it.next()).term).equals(normalized)) {
                break;
            }
            i++;
        }
        String str2 = this.alias;
        long j = this.timestamp;
        if (i < 0) {
            // An alias that trims to nothing is stored as null, not kept as whitespace.
            String string2 = null;
            if (str2 != null) {
                String trimmed = StringsKt.trim(str2).toString();
                if (trimmed.length() <= 0) {
                    trimmed = null;
                }
                string2 = trimmed;
            }
            ArrayList extended = (ArrayList) p3.n_2.X0(list, new ProperNounCandidate(string, string2, segment, 1, j, j, TermStatus.Pending));
            if (extended.size() <= 200) return extended;
            // Over the limit: drop the first pending candidates in sort order.
            int size = extended.size() - 200;
            ArrayList pending = new ArrayList<>();
            for (Object obj2 : extended) {
                if (((ProperNounCandidate) obj2).status == TermStatus.Pending) {
                    pending.add(obj2);
                }
            }
            Iterable evicted = p3.n_2.e1(p3.n_2.d1(pending, new RankComparator(4)), size);
            // Eviction goes by normalized term, so every entry that shares an evicted term's
            // normalized form is removed, not only the chosen one.
            HashSet hashSet = new HashSet();
            Iterator it2 = evicted.iterator();
            while (it2.hasNext()) {
                hashSet.add(TermFilter.normalize(((ProperNounCandidate) it2.next()).term));
            }
            if (hashSet.isEmpty()) return extended;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : extended) {
                if (!hashSet.contains(TermFilter.normalize(((ProperNounCandidate) obj2).term))) {
                    arrayList.add(obj2);
                }
            }
            return arrayList;
        }
        ProperNounCandidate properNounCandidate = (ProperNounCandidate) list.get(i);
        if (properNounCandidate.status != TermStatus.Pending) return list;
        // The source with the higher rank wins.
        int newRank;
        // Ranks by Segment ordinal: ordinal 0 ranks 2, ordinal 2 ranks 1 and ordinal 1 ranks 0;
        // any other ordinal throws CancelException. An existing ordinal-1 source is replaced by a
        // new ordinal-0 source (2 > 0), while equal ranks keep the existing source.
        switch (segment.ordinal()) {
            case 0:
                newRank = 2;
                break;
            case 1:
                newRank = 0;
                break;
            case 2:
                newRank = 1;
                break;
            default:
                throw new CancelException(0);
        }
        Segment chosenSource = properNounCandidate.source;
        int oldRank;
        switch (chosenSource.ordinal()) {
            case 0:
                oldRank = 2;
                break;
            case 1:
                oldRank = 0;
                break;
            case 2:
                oldRank = 1;
                break;
            default:
                throw new CancelException(0);
        }
        if (newRank > oldRank) {
            chosenSource = segment;
        }
        ArrayList updated = p3.n_2.k1(list);
        // Mask 81 (0x51) sets none of copy's alias, source or count bits, so those three and
        // lastSeenAt come from the arguments, and only status is taken from the existing
        // candidate. A new alias that trims to nothing keeps the old alias.
        updated.set(i, ProperNounCandidate.copy(properNounCandidate, (str2 == null || (str2 = StringsKt.trim(str2).toString()) == null || str2.length() <= 0) ? properNounCandidate.alias : str2, chosenSource, properNounCandidate.count + 1, j, null, 81));
        return updated;
    }
}
