/*
 * Finds sequence-marker words in text and decides how they structure it. plan maps each marker
 * match to a SequenceMarker and keeps a standalone subset: markers at a boundary followed by a
 * delimiter or the end of the text. When that subset lists the roles exactly in order and
 * SharedHelpersKt.isWordText accepts their ranges, plan reports a section candidate with segment
 * ranges. Otherwise it looks for a First, Second, Last run that opens the text. buildSpans
 * collects, for each number range, the marker matches searched from just after it, filtered
 * against the next number's start.
 */
package app.rewrite;

import app.keyboard.ui.CandidatePredicate;
import app.ui2.SharedHelpersKt;
import app.voiceinput.VoiceInputUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class SegmentPlanner {
    /**
     * Matches any of the three Chinese sequence words; each matched text must equal some
     * SequenceMarker value.
     */
    public static final L3.n_2 markers = new L3.n_2("首先|其次|最后");
    /**
     * The SequenceMarker entries in declaration order; the standalone markers must equal this
     * sequence to form a section candidate.
     */
    public static final v3.a_2 roles = SequenceMarker.entries;

    /**
     * Each marker match must map to a SequenceMarker entry with the same value, or
     * NoSuchElementException is thrown.
     */
    public static MarkerExtraction plan(String text) {
        // Iterated twice below, once for all markers and once for the standalone subset, so both
        // lists follow the same match order.
        Iterable markerMatches = K3.o_2.n0(markers.d(0, text));
        ArrayList allMarkers = new ArrayList<>(p3.p_2.q0(markerMatches, 10));
        for (L3.k_2 card : (Iterable<L3.k_2>) markerMatches) {
            I3.g_2 range = card.b();
            SequenceMarker it = null;
            // Linear search of the entries for the one whose value equals the matched text.
            D3.b_2 iterator = new D3.b_2(6, SequenceMarker.entries);
            while (iterator.hasNext()) {
                SequenceMarker candidate = (SequenceMarker) iterator.next();
                if (candidate.value.equals(card.c())) {
                    it = candidate;
                    break;
                }
            }
            if (it == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            allMarkers.add(new Marker2(range, it));
        }

        // Markers that stand on their own: at a boundary and followed by a delimiter or the end of text
        ArrayList standalone = new ArrayList<>();
        for (L3.k_2 card : (Iterable<L3.k_2>) markerMatches) {
            if (!ChineseNumber.isPrecededByIgnored(text, card.b().d)) {
                continue;
            }
            // Index one past the match's e bound, and when it equals text.length() the marker ends
            // the text and needs no delimiter. For example, a marker with d=0 and e=1 in a
            // 2-character text gives after 2, so it qualifies.
            int after = card.b().e + 1;
            if (after != text.length() && !ChineseNumber.trailingDelimiters.contains(text.charAt(after))) {
                continue;
            }
            I3.g_2 range = card.b();
            SequenceMarker it = null;
            D3.b_2 iterator = new D3.b_2(6, SequenceMarker.entries);
            while (iterator.hasNext()) {
                SequenceMarker candidate = (SequenceMarker) iterator.next();
                if (candidate.value.equals(card.c())) {
                    it = candidate;
                    break;
                }
            }
            if (it == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            standalone.add(new Marker2(range, it));
        }

        List standaloneMarkers = p3.n_2.i1(standalone);
        ArrayList roleIndices = new ArrayList<>(p3.p_2.q0(standaloneMarkers, 10));
        for (Object marker : standaloneMarkers) {
            roleIndices.add(((Marker2) marker).token);
        }
        boolean sectionCandidate = false;
        // The ranges are checked with isWordText only when the standalone markers, in order, equal
        // roles; a repeated or missing marker leaves sectionCandidate false.
        if (roleIndices.equals(roles)) {
            ArrayList extractedRanges = new ArrayList<>(p3.p_2.q0(standaloneMarkers, 10));
            for (Object marker : standaloneMarkers) {
                extractedRanges.add(((Marker2) marker).range);
            }
            sectionCandidate = SharedHelpersKt.isWordText(text, extractedRanges);
        }

        // First / Second / Last in order, with the first marker opening the text
        List orderedRun = null;
        Marker2 first = (Marker2) p3.n_2.K0(allMarkers);
        if (first != null && first.token == SequenceMarker.First) {
            // The run counts only if this start equals the first non-whitespace position: text
            // with two leading spaces puts it at 2, so leading whitespace is allowed but no other
            // leading character is.
            int index = first.range.d;

            int firstMarkerIndex = -1;
            for (int position = 0; position < text.length(); ++position) {
                if (!VoiceInputUtils.isWhitespace(text.charAt(position))) {
                    firstMarkerIndex = position;
                    break;
                }
            }

            if (index == firstMarkerIndex) {
                Marker2 second = null;
                for (Object o : allMarkers) {
                    Marker2 it2 = (Marker2) o;
                    // Picks the earliest Second, in match order, that starts after first.
                    if (it2.token == SequenceMarker.Second && it2.range.d > first.range.d) {
                        second = it2;
                        break;
                    }
                }

                if (second != null) {
                    Marker2 finalSegment = null;
                    // Scans backwards, so the chosen Last is the final one after second rather
                    // than the nearest one.
                    ListIterator finalIt = allMarkers.listIterator(allMarkers.size());
                    while (finalIt.hasPrevious()) {
                        Marker2 it2 = (Marker2) finalIt.previous();
                        if (it2.token == SequenceMarker.Last && it2.range.d > second.range.d) {
                            finalSegment = it2;
                            break;
                        }
                    }

                    if (finalSegment != null) {
                        orderedRun = p3.o_2.j0(new Marker2[]{first, second, finalSegment});
                    }
                }
            }
        }

        List segmentRanges = null;
        if (sectionCandidate) {
            // A single range built from roles.c(), present only for a section candidate; otherwise
            // segmentRanges stays null.
            segmentRanges = p3.n_2.i1(new I3.g_2(1, roles.c(), 1));
        }

        // orderedRun serves only as a gate. When a run was found and there is no section
        // candidate, every marker match is returned, not only the three in the run; otherwise
        // p3.v_2.d is used.
        List orderedMarkers = sectionCandidate || orderedRun == null ? p3.v_2.d : allMarkers;

        return new MarkerExtraction(standaloneMarkers, segmentRanges, orderedMarkers);
    }

    /**
     * Returns one list per entry of numbers, in the same order as numbers.
     */
    public static ArrayList buildSpans(String text, ArrayList numbers) {
        ArrayList spans = new ArrayList<>(p3.p_2.q0(numbers, 10));
        int index = 0;
        for (Object item : numbers) {
            int nextIndex = index + 1;
            if (index < 0) {
                p3.o_2.p0();
            }
            I3.g_2 it = (I3.g_2) item;
            I3.g_2 range = (I3.g_2) p3.n_2.L0(nextIndex, numbers);
            // end is the start of the range at nextIndex from p3.n_2.L0, or text.length() when
            // that is null. With numbers at 2..3 and 10..11 in a 20-character text, the first
            // search starts at 4 with end 10 and the second at 12 with end 20.
            int end = range != null ? range.d : text.length();
            K3.l_2 found = markers.d(it.e + 1, text);
            // Both predicates are built from the same end, one with argument 4 and one with 5,
            // before RuleMapper(0) maps each kept match.
            K3.c_2 bounded = new K3.c_2(found, new CandidatePredicate(end, 4), 1);
            K3.i_2 filtered = new K3.i_2(bounded, true, new CandidatePredicate(end, 5));
            spans.add(K3.o_2.n0(K3.o_2.h0(filtered, new RuleMapper(0))));
            index = nextIndex;
        }
        return spans;
    }
}
