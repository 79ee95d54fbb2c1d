/*
 * Decides whether a typed query, split on apostrophes, spells the stored syllables fully or only a
 * leading part of them. classify first rejects malformed segments, then runs a reachability pass
 * over syllable boundaries. As letters, a segment must equal one syllable; as digits, it must
 * equal the joined pieces entries of one or more consecutive syllables. pieces is read by syllable
 * index, so it must hold at least as many entries as syllables.
 */
package app.lexicon.staging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui2.ComposeUtils;
import strings.StringUtils;

public final class QueryMatcher {
    public static final L3.n_2 LETTERS_PATTERN = new L3.n_2("[a-z]+");
    public final List syllables;
    public final ArrayList pieces;
    public final String query;

    public QueryMatcher(String query, ArrayList pieces, List syllables) {
        this.syllables = syllables;
        this.pieces = pieces;
        this.query = query;
    }

    /**
     * For example, with syllables ni and hao and pieces 64 and 426, the query ni'426 reaches
     * boundary 2 and is Exact. The query ni alone reaches only boundary 1, so it is Prefix when
     * allowPrefix is set and null otherwise.
     */
    public final MatchMode classify(String query, boolean allowPrefix) {
        List prefixFlags;
        List segments = L3.q_2.c1(query, new char[]{'\''});
        if (segments.isEmpty()) {
            return null;
        }
        Iterator segmentIterator = segments.iterator();
        while (segmentIterator.hasNext()) {
            if (((String) segmentIterator.next()).length() == 0) {
                // An empty segment rejects the whole query.
                return null;
            }
        }
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            String segment = (String) it.next();
            int i = 0;
            while (i < segment.length()) {
                char ch = segment.charAt(i);
                // Keys 0 and 1 never appear in a valid query, in either segment form.
                if (ch == '0' || ch == '1') {
                    return null;
                }
                i++;
            }
        }
        // A segment is either all letters or all digit keys 2-9
        Iterator it2 = segments.iterator();
        while (it2.hasNext()) {
            String segment = (String) it2.next();
            int i = 0;
            while (i < segment.length()) {
                char ch = segment.charAt(i);
                // '{' follows 'z', so this range is exactly a to z.
                if ('a' <= ch && ch < '{') {
                    i++;
                    continue;
                }
                // At the first non-letter, the whole segment, including any letters before it,
                // must be digits 2 to 9 (':' follows '9'), so a mixed segment like ab23 fails.
                for (int j = 0; j < segment.length(); j++) {
                    char digit = segment.charAt(j);
                    if ('2' > digit || digit >= ':') {
                        return null;
                    }
                }
                break;
            }
        }
        // reachable[k]: the segments so far cover exactly the first k syllables
        boolean[] reachable = new boolean[this.syllables.size() + 1];
        reachable[0] = true;
        for (String segment : (List<String>) segments) {
            int size = this.syllables.size() + 1;
            boolean[] nextReachable = new boolean[size];
            // Collects every boundary reached by the previous segments; each one is a start point
            // for this segment.
            I3.e_2 positionRange = new I3.g_2(0, reachable.length - 1, 1);
            ArrayList positions = new ArrayList();
            for (Object position : positionRange) {
                if (reachable[((Number) position).intValue()]) {
                    positions.add(position);
                }
            }
            Iterator it3 = positions.iterator();
            while (it3.hasNext()) {
                int position = ((Number) it3.next()).intValue();
                boolean letters = true;
                for (int i = 0; i < segment.length(); i++) {
                    char ch = segment.charAt(i);
                    if ('a' > ch || ch >= '{') {
                        letters = false;
                        break;
                    }
                }
                if (!letters) {
                    // Digit segment: join the digit pieces of the following syllables
                    int end = position + 1;
                    int syllableCount = this.syllables.size();
                    // From a start at the last boundary no syllable remains, so the digit segment
                    // adds nothing.
                    if (end <= syllableCount) {
                        String joined = "";
                        while (true) {
                            joined = joined + this.pieces.get(end - 1);
                            // Pieces keep being appended while L3.x_2.o0 accepts the joined string
                            // against the segment. Every length where the join equals the segment
                            // marks a reachable boundary, so one digit segment can span several
                            // syllables.
                            if (!L3.x_2.o0(segment, joined, false)) {
                                break;
                            }
                            if (joined.equals(segment)) {
                                nextReachable[end] = true;
                            }
                            if (end == syllableCount) {
                                break;
                            }
                            end++;
                        }
                    }
                    continue;
                }
                // A letter segment advances exactly one boundary, and only when it equals what L0
                // returns for that position.
                if (D3.l_2.a(p3.n_2.L0(position, this.syllables), segment)) {
                    nextReachable[position + 1] = true;
                }
            }
            boolean anyReachable = false;
            for (int i = 0; i < size; i++) {
                if (nextReachable[i]) {
                    anyReachable = true;
                    break;
                }
            }
            // If a segment leaves no boundary reachable, the query cannot continue and is
            // rejected.
            if (!anyReachable) {
                return null;
            }
            reachable = nextReachable;
        }
        if (reachable[this.syllables.size()]) {
            return MatchMode.Exact;
        }
        if (!allowPrefix) {
            return null;
        }
        // The prefix flags are the first reachable.length - 1 entries, which is every boundary
        // except full coverage; the branches below only copy them into a list.
        int length = reachable.length - 1;
        if (length < 0) {
            length = 0;
        }
        if (length < 0) {
            throw new IllegalArgumentException(StringUtils.wrap(length, "Requested element count ", " is less than zero.").toString());
        }
        if (length == 0) {
            prefixFlags = p3.v_2.d;
        } else if (length >= reachable.length) {
            int totalLength = reachable.length;
            if (totalLength == 0) {
                prefixFlags = p3.v_2.d;
            } else if (totalLength != 1) {
                ArrayList allFlags = new ArrayList(reachable.length);
                for (boolean flag : reachable) {
                    allFlags.add(Boolean.valueOf(flag));
                }
                prefixFlags = allFlags;
            } else {
                prefixFlags = ComposeUtils.singletonListOf(Boolean.valueOf(reachable[0]));
            }
        } else if (length == 1) {
            prefixFlags = ComposeUtils.singletonListOf(Boolean.valueOf(reachable[0]));
        } else {
            ArrayList leadingFlags = new ArrayList(length);
            int taken = 0;
            for (boolean flag : reachable) {
                leadingFlags.add(Boolean.valueOf(flag));
                taken++;
                if (taken == length) {
                    break;
                }
            }
            prefixFlags = leadingFlags;
        }
        if (prefixFlags.isEmpty()) {
            return null;
        }
        Iterator it5 = prefixFlags.iterator();
        while (it5.hasNext()) {
            if (((Boolean) it5.next()).booleanValue()) {
                // Each pass left some flag true and full coverage is false here, so with
                // allowPrefix a shorter reachable boundary is always found.
                return MatchMode.Prefix;
            }
        }
        return null;
    }
}
