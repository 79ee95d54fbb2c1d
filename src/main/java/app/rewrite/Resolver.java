/*
 * Works out which numbering scheme, if any, marks the items in a text and packs the answer into an
 * Extraction. resolve first gathers Arabic, Chinese ordinal and connector-style markers, turning
 * each kind found into a ChunkUploader family; a lone family that passes its checks is reported as
 * Canonical. Connector ambiguity, mixed families, gaps or a disagreeing stated count go through
 * fallbackResult, which marks the result Ambiguous and passes a marker-count hint. With no family,
 * it tries SegmentPlanner's transition markers and then a step-order phrase from StepOrderParser,
 * and returns NotApplicable when neither they nor a step number with a sequence word appear.
 */
package app.rewrite;

import app.keyboard.ui.CandidatePredicate;
import app.lexicon.staging.MatchRule;
import app.ui2.ComposeUtils;
import app.ui2.SharedHelpersKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class Resolver {
    public static final Resolver INSTANCE = new Resolver();
    /**
     * Group 1 of each match is parsed as the marker's integer in resolve.
     */
    public static final L3.n_2 ARABIC_PATTERN = new L3.n_2("");

    /**
     * Builds the Ambiguous result every rejection path returns: no family, the shared p3.v_2.d
     * value in the sequence and both list slots, and the given hint, which may be null. The
     * mismatch flag still comes from connector, so callers see it even when resolution gives up.
     */
    public static Extraction fallbackResult(ConnectorExtraction connector, Integer layoutMarkerCountHint) {
        p3.v_2 empty;
        return new Extraction(CanonicalForm.Ambiguous, null, empty = p3.v_2.d, null, layoutMarkerCountHint, empty, empty, connector.hasMarkerMismatch(), null, 256);
    }

    /**
     * Steps run in a fixed order: gather markers, reject on connector ambiguity, reject mixed
     * families, validate a lone family, and only without any family try transition markers and
     * step-order phrases. Each failed check returns fallbackResult with the best marker count
     * known at that point.
     */
    public final Extraction resolve(String s) {
        int offset = 0;
        List arabicMatches = K3.o_2.n0(ARABIC_PATTERN.d(0, s));
        // Entries of ordinalMatches and chineseMatches are cast to Marker3 below, so the mapping
        // through MatchRule and RuleMatcher must yield that type.
        List ordinalMatches = K3.o_2.n0(K3.o_2.i0(ChineseNumber.ORDINAL_PATTERN.d(0, s), new MatchRule(s, 11)));
        List chineseMatches = K3.o_2.n0(K3.o_2.i0(ChineseNumber.CONNECTOR_PATTERN.d(0, s), new RuleMatcher(15)));
        ArrayList precededMarkers = new ArrayList();

        // Keeps the connector-style markers whose range.d position is 0 or directly follows a
        // character in IGNORED_CHARS.
        Iterator iterator = chineseMatches.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Marker3 marker = (Marker3) item;
            if (ChineseNumber.isPrecededByIgnored(s, marker.range.d)) {
                precededMarkers.add(item);
            }
        }

        // Ambiguous means some but not all connector markers passed that check, for example two of
        // three; none passing or all passing is not ambiguous.
        boolean ambiguous = !precededMarkers.isEmpty() && precededMarkers.size() != chineseMatches.size();
        ConnectorExtraction connector = new ConnectorExtraction(precededMarkers, chineseMatches, ambiguous);
        builders.CorrectionChanges changes = ComposeUtils.createBuffer();
        // Each non-empty marker kind adds one ChunkUploader holding parallel lists of values and
        // ranges, built in Arabic, ordinal, connector order.
        if (!arabicMatches.isEmpty()) {
            NumberFamily family = NumberFamily.Arabic;
            int capacity = p3.p_2.q0(arabicMatches, 10);
            ArrayList values = new ArrayList(capacity);
            Iterator iterator1 = arabicMatches.iterator();
            while (iterator1.hasNext()) {
                L3.k_2 match = (L3.k_2) iterator1.next();
                // Integer.parseInt throws NumberFormatException if group 1 is not a plain integer
                // that fits in an int.
                values.add(Integer.parseInt((String) ((L3.i_2) match.a()).get(1)));
            }
            int capacity2 = p3.p_2.q0(arabicMatches, 10);
            ArrayList ranges = new ArrayList(capacity2);
            Iterator iterator2 = arabicMatches.iterator();
            while (iterator2.hasNext()) {
                L3.k_2 match = (L3.k_2) iterator2.next();
                ranges.add(match.b());
            }
            changes.add(new ChunkUploader(family, values, ranges));
        }

        if (!ordinalMatches.isEmpty()) {
            NumberFamily family = NumberFamily.ChineseOrdinal;
            int capacity = p3.p_2.q0(ordinalMatches, 10);
            ArrayList values = new ArrayList(capacity);
            Iterator iterator1 = ordinalMatches.iterator();
            while (iterator1.hasNext()) {
                Marker3 marker = (Marker3) iterator1.next();
                values.add(marker.number);
            }
            int capacity2 = p3.p_2.q0(ordinalMatches, 10);
            ArrayList ranges = new ArrayList(capacity2);
            Iterator iterator2 = ordinalMatches.iterator();
            while (iterator2.hasNext()) {
                Marker3 marker = (Marker3) iterator2.next();
                ranges.add(marker.range);
            }
            changes.add(new ChunkUploader(family, values, ranges));
        }

        ArrayList connectorMarkers = connector.markers;
        if (!connectorMarkers.isEmpty()) {
            NumberFamily family = NumberFamily.ChineseIs;
            int capacity = p3.p_2.q0(connectorMarkers, 10);
            ArrayList values = new ArrayList(capacity);
            for (Marker3 marker : (ArrayList<Marker3>) connectorMarkers) {
                values.add(marker.number);
            }
            int capacity2 = p3.p_2.q0(connectorMarkers, 10);
            ArrayList ranges = new ArrayList(capacity2);
            for (Marker3 marker : (ArrayList<Marker3>) connectorMarkers) {
                ranges.add(marker.range);
            }
            changes.add(new ChunkUploader(family, values, ranges));
        }

        builders.CorrectionChanges finalChanges = ComposeUtils.finalizeCursor(changes);
        boolean ambiguousAfterPrefix = connector.ambiguousAfterVerifiedPrefix;

        Extraction2 extraction2 = null;
        Integer fallbackHint = null;
        // Connector ambiguity is decided before any family is examined and always yields a
        // fallback with a null hint.
        if (ambiguousAfterPrefix) {
            return fallbackResult(connector, null);
        }

        // Several numbering families present: report the total marker count as a hint
        if (finalChanges.size() > 1) {
            // The hint sums the value counts of all families, e.g. three Arabic and two ordinal
            // markers give a hint of 5.
            ListIterator familyIterator = finalChanges.listIterator(0);
            while (true) {
                ListIterator wrapper = familyIterator;
                if (!wrapper.hasNext()) {
                    return fallbackResult(connector, offset);
                }
                ChunkUploader match = (ChunkUploader) wrapper.next();
                offset += match.values.size();
            }
        }

        // A null single skips the lone-family checks and moves on to the transition and step-order
        // checks below.
        ChunkUploader single = (ChunkUploader) p3.n_2.a1(finalChanges);
        CanonicalForm status = CanonicalForm.Canonical;

        if (single != null) {
            ArrayList values = single.values;
            int size = values.size();
            List sequence;
            // Accept only a 1..n run with 2 to 64 entries
            if (new I3.g_2(2, 64, 1).d(size)) {
                int valueCount = values.size();
                if (values.equals(p3.n_2.i1(new I3.g_2(1, valueCount, 1)))) {
                    sequence = values;
                } else {
                    sequence = null;
                }
            } else {
                sequence = null;
            }

            // A rejected run passes its length as hint only when it has at least two values; a
            // single value gives a null hint.
            if (sequence == null) {
                int valueCount = values.size();
                Integer valueCountBoxed = valueCount;
                return fallbackResult(connector, valueCount >= 2 ? valueCountBoxed : fallbackHint);
            }

            // A count stated in words, when parseCount finds one, must agree with the marker
            // count: text announcing three items over four markers falls back with hint 4.
            Number number = NumberWords.parseCount(s);
            if (number != null && number.intValue() != sequence.size()) {
                return fallbackResult(connector, sequence.size());
            }

            ArrayList markerRanges = single.markerRanges;
            // A false isWordText result over the marker ranges also rejects the run, again with
            // the run length as hint.
            if (!SharedHelpersKt.isWordText(s, markerRanges)) {
                return fallbackResult(connector, sequence.size());
            }

            if (connector.hasMarkerMismatch()) {
                return fallbackResult(connector, sequence.size());
            }

            Integer exactCount = sequence.size();
            Integer layoutMarkerCountHint = sequence.size();
            ArrayList spans = SegmentPlanner.buildSpans(s, markerRanges);

            L3.n_2 ordinalPattern = OrdinalPatterns.ordinalPattern;
            // For every body span between markers, ordinal words are searched from the span start
            // with CandidatePredicate objects built from the span end, giving one list of
            // occurrence numbers per span to return alongside spans.
            ArrayList bodySpans = SharedHelpersKt.splitIntoRanges(s, markerRanges);
            int capacity = p3.p_2.q0(bodySpans, 10);
            ArrayList occurrenceLists = new ArrayList(capacity);

            for (BodySpan span : (ArrayList<BodySpan>) bodySpans) {
                int start = span.start;
                K3.l_2 matches = OrdinalPatterns.ordinalPattern.d(start, s);
                int end = span.endExclusive;
                CandidatePredicate predicate = new CandidatePredicate(end, 2);
                K3.c_2 indexed = new K3.c_2(matches, predicate, 1);
                CandidatePredicate predicate1 = new CandidatePredicate(end, 3);
                Iterable iterable = K3.o_2.n0(K3.o_2.i0(new K3.i_2(indexed, true, predicate1), new RuleMatcher(29)));
                int capacity2 = p3.p_2.q0(iterable, 10);
                ArrayList occurrences = new ArrayList(capacity2);
                for (Occurrence2 occurrence : (Iterable<Occurrence2>) iterable) {
                    occurrences.add(occurrence.number);
                }
                occurrenceLists.add(occurrences);
            }

            NumberFamily family = single.family;
            // The mismatch flag is passed as false because hasMarkerMismatch was already checked
            // above.
            return new Extraction(status, family, sequence, exactCount, layoutMarkerCountHint, spans, occurrenceLists, false, null, 384);
        }

        // Computed before the step-order check because both results are needed further down to
        // detect a conflict between them.
        MarkerExtraction markerExtraction = SegmentPlanner.plan(s);

        Occurrence2 eventSink = StepOrderParser.parseStepOrder(s);
        if (eventSink != null) {
            Object sequenceTable = StepOrderParser.sequenceTable;
            int stepCount = eventSink.number;
            // sequenceTable maps a step count to the set of accepted position sequences; a count
            // with no entry skips step-order detection and leaves extraction2 null.
            Set expectedSet = (Set) ((Map) sequenceTable).get(stepCount);
            if (expectedSet != null) {
                I3.e_2 numberRange = eventSink.range;
                // Sequence words are searched only from the character after the step count's last
                // index, range.e.
                int nextIndex = numberRange.e + 1;
                K3.l_2 matches = StepOrderParser.sequenceWordRegex.d(nextIndex, s);
                MatchRule rule = new MatchRule(s, 13);
                List matchList = K3.o_2.n0(new K3.i_2(matches, false, rule));
                int end = numberRange.e;
                int length;
                char[] separators;
                // Skip separators after the step count
                do {
                    end++;
                    length = s.length();
                    separators = StepOrderParser.separatorChars;
                } while (end < length && p3.l_2.f0(separators, s.charAt(end)));
                L3.k_2 firstMatch = (L3.k_2) p3.n_2.K0(matchList);
                candidate: {
                    if (firstMatch != null) {
                        I3.e_2 firstRange = firstMatch.b();
                        // The first sequence word must begin exactly where the separators end: a
                        // count ending at index 4 with one separator at 5 requires the word to
                        // start at 6.
                        if (firstRange != null && firstRange.d == end) {
                            // Every later sequence word must be directly preceded by a separator
                            // character; any that is not abandons the candidate with extraction2
                            // still null.
                            List trailing = p3.n_2.E0(matchList, 1);
                            if (!trailing.isEmpty()) {
                                Iterator trailingIterator = trailing.iterator();
                                while (trailingIterator.hasNext()) {
                                    L3.k_2 match = (L3.k_2) trailingIterator.next();
                                    int start = match.b().d;
                                    if (start <= 0 || !p3.l_2.f0(separators, s.charAt(start - 1))) {
                                        break candidate;
                                    }
                                }
                            }

                            // The character after each word decides its MarkerKind: a true
                            // L3.x_2.n0 test gives ActionIntroducer, a separator gives Delimited,
                            // and anything else, including a word ending at the end of s, abandons
                            // the candidate.
                            int capacity = p3.p_2.q0(matchList, 10);
                            ArrayList kinds = new ArrayList(capacity);
                            Iterator kindIterator = matchList.iterator();
                            while (kindIterator.hasNext()) {
                                L3.k_2 match = (L3.k_2) kindIterator.next();
                                int index = match.b().e + 1;
                                MarkerKind markerKind;
                                if (index < s.length()) {
                                    if (L3.x_2.n0(index, s, "", false)) {
                                        markerKind = MarkerKind.ActionIntroducer;
                                    } else if (p3.l_2.f0(separators, s.charAt(index))) {
                                        markerKind = MarkerKind.Delimited;
                                    } else {
                                        markerKind = null;
                                    }
                                } else {
                                    markerKind = null;
                                }
                                if (markerKind == null) {
                                    break candidate;
                                }
                                kinds.add(markerKind);
                            }

                            // The kinds are reduced through p3.n_2.D0 and p3.n_2.a1; a null result
                            // leaves extraction2 null.
                            MarkerKind kind = (MarkerKind) p3.n_2.a1(p3.n_2.D0(kinds));
                            if (kind != null) {
                                int capacity2 = p3.p_2.q0(matchList, 10);
                                ArrayList markerList = new ArrayList(capacity2);
                                Iterator scanIterator = matchList.iterator();
                                markerScan: {
                                    while (scanIterator.hasNext()) {
                                        L3.k_2 match = (L3.k_2) scanIterator.next();
                                        I3.g_2 range = match.b();
                                        String value = match.c();
                                        // Each word's text is compared by hash and by equals
                                        // against four cases mapping to First, Second, Last and
                                        // Then; any other text leaves markerScan and extraction2
                                        // is set to null.
                                        int hashCode = value.hashCode();
                                        OrdinalPosition position;
                                        if (hashCode != 20808) {
                                            if (hashCode != 20877) {
                                                if (hashCode != 838926) {
                                                    if (hashCode != 919960 || !value.equals("")) {
                                                        break markerScan;
                                                    }
                                                    position = OrdinalPosition.Then;
                                                } else {
                                                    if (!value.equals("")) {
                                                        break markerScan;
                                                    }
                                                    position = OrdinalPosition.Last;
                                                }
                                            } else {
                                                if (!value.equals("")) {
                                                    break markerScan;
                                                }
                                                position = OrdinalPosition.Second;
                                            }
                                        } else {
                                            if (!value.equals("")) {
                                                break markerScan;
                                            }
                                            position = OrdinalPosition.First;
                                        }
                                        markerList.add(new Marker(range, position));
                                    }
                                    int capacity3 = p3.p_2.q0(markerList, 10);
                                    ArrayList positions = new ArrayList(capacity3);
                                    for (Marker stepMarker : (ArrayList<Marker>) markerList) {
                                        positions.add(stepMarker.token);
                                    }
                                    // The observed token order must be one the table allows for
                                    // this step count, otherwise control falls through to the null
                                    // assignment.
                                    if (expectedSet.contains(positions)) {
                                        int capacity4 = p3.p_2.q0(markerList, 10);
                                        ArrayList bodies = new ArrayList(capacity4);
                                        int index = 0;
                                        for (Object item : markerList) {
                                            int nextIdx = index + 1;
                                            if (index < 0) {
                                                p3.o_2.p0();
                                                throw null;
                                            }
                                            Marker stepMarker = (Marker) item;
                                            // Each body runs from just after its marker to the
                                            // first index of the next marker, or to the end of s
                                            // for the last one, and is then passed to L3.q_2.t1
                                            // with a copy of the separator characters.
                                            Marker following = (Marker) p3.n_2.L0(nextIdx, markerList);
                                            app.ranges.CodePointRange followingRange;
                                            int bodyEnd;
                                            if (following != null && (followingRange = following.range) != null) {
                                                bodyEnd = followingRange.getFirst();
                                            } else {
                                                bodyEnd = s.length();
                                            }
                                            String body = s.substring(stepMarker.range.getLast() + 1, bodyEnd);
                                            D3.l_2.e(body, "substring(...)");
                                            bodies.add(L3.q_2.t1(body, Arrays.copyOf(separators, separators.length)));
                                            index = nextIdx;
                                        }
                                        // Every step needs a non-empty body
                                        emptyCheck: {
                                            // An empty bodies list passes; a single zero-length
                                            // body breaks out of markerScan, so extraction2 ends
                                            // null.
                                            if (!bodies.isEmpty()) {
                                                Iterator bodyIterator = bodies.iterator();
                                                do {
                                                    if (!bodyIterator.hasNext()) {
                                                        break emptyCheck;
                                                    }
                                                } while (((String) bodyIterator.next()).length() != 0);
                                                break markerScan;
                                            }
                                        }
                                        // The expected sequence is 1..stepCount, e.g. a count of 3
                                        // gives [1, 2, 3].
                                        List expectedSequence = p3.n_2.i1(new I3.g_2(1, stepCount, 1));
                                        extraction2 = new Extraction2(expectedSequence, markerList, kind);
                                        break candidate;
                                    }
                                }
                                extraction2 = null;
                            }
                        } else {
                            extraction2 = null;
                        }
                    } else {
                        extraction2 = null;
                    }
                }
            }
        }

        List sequence = markerExtraction.expectedSequence;
        // Transition markers and a step-order phrase found together count as a conflict and give a
        // fallback with a null hint.
        if (sequence != null && extraction2 != null) {
            return fallbackResult(connector, null);
        }

        p3.v_2 empty = p3.v_2.d;
        List markers = markerExtraction.markers;
        if (sequence != null) {
            // Transition markers face the same stated-count and mismatch checks as a lone family
            // before becoming a Transition result.
            Number number = NumberWords.parseCount(s);
            if (number != null && number.intValue() != sequence.size()) {
                return fallbackResult(connector, sequence.size());
            }

            if (connector.hasMarkerMismatch()) {
                return fallbackResult(connector, sequence.size());
            }

            NumberFamily family = NumberFamily.Transition;
            Integer exactCount = sequence.size();
            Integer layoutMarkerCountHint = sequence.size();
            // Ranges come from the Marker2 entries of markerExtraction and are split into spans as
            // on the other paths; no ordinal occurrences are reported here.
            int capacity = p3.p_2.q0(markers, 10);
            ArrayList markerRanges = new ArrayList(capacity);
            Iterator markerIterator = markers.iterator();
            while (markerIterator.hasNext()) {
                markerRanges.add(((Marker2) markerIterator.next()).range);
            }
            ArrayList spans = SegmentPlanner.buildSpans(s, markerRanges);
            return new Extraction(status, family, sequence, exactCount, layoutMarkerCountHint, spans, empty, false, null, 384);
        }

        if (extraction2 != null) {
            boolean mismatch = connector.hasMarkerMismatch();
            List expectedSequence = extraction2.expectedSequence;
            if (mismatch) {
                return fallbackResult(connector, expectedSequence.size());
            }

            NumberFamily family = NumberFamily.StepSequence;
            Integer exactCount = expectedSequence.size();
            Integer layoutMarkerCountHint = expectedSequence.size();
            ArrayList stepMarkers = extraction2.markers;
            int capacity = p3.p_2.q0(stepMarkers, 10);
            ArrayList markerRanges = new ArrayList(capacity);
            for (Marker stepMarker : (ArrayList<Marker>) stepMarkers) {
                markerRanges.add(stepMarker.range);
            }
            ArrayList spans = SegmentPlanner.buildSpans(s, markerRanges);
            // Unlike the other canonical results, this one also carries extraction2 itself.
            return new Extraction(status, family, expectedSequence, exactCount, layoutMarkerCountHint, spans, empty, false, extraction2, 128);
        }

        int markerCount = markers.size();
        Object candidates = markerExtraction.ambiguousObservedMarkers;
        // Two or more markers give their count as hint; fewer, but with ambiguous observed
        // candidates, give LayoutHint.DEFAULT's marker count; otherwise the hint is null.
        Integer hint = markerCount >= 2 ? Integer.valueOf(markers.size())
                : !((Collection) candidates).isEmpty() ? Integer.valueOf(LayoutHint.DEFAULT.markerCount()) : null;
        // NotApplicable needs no markers, no candidates and no step-order phrase; even then a step
        // number followed by a sequence word still yields the ambiguous fallback.
        if (markers.isEmpty() && ((Collection) candidates).isEmpty() && StepOrderParser.parseStepOrder(s) == null) {
            L3.k_2 countMatch = StepOrderParser.stepNumberRegex.b(0, s);
            if (countMatch != null) {
                int nextIndex = countMatch.b().e + 1;
                if (StepOrderParser.sequenceWordRegex.b(nextIndex, s) != null) {
                    return fallbackResult(connector, hint);
                }
            }
            CanonicalForm notApplicable = CanonicalForm.NotApplicable;
            return new Extraction(notApplicable, null, empty, null, null, empty, empty, false, null, 384);
        }

        // Remaining cases, such as a single marker, end ambiguous with the hint computed above.
        return fallbackResult(connector, hint);
    }
}
