/*
 * Turns stored JSON text into ProperNounCandidate objects. A shared JSON configuration is built
 * once when the class loads. parseCandidates decodes the text as a list of CandidateWire records
 * and converts each one, skipping any record that cannot be mapped. Null or blank text, and text
 * that fails to decode, give p3.v_2.d.
 */
package app.propernoun;

import lambdas.SharedLambda;

import app.ui2.AppHelpersKt;

import c4.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class CandidateStorage {
    /**
     * LoadCandidatesLambda encodes with this same configuration, so what it writes is what
     * parseCandidates reads.
     */
    public static final r_2 json;

    static {
        json = AppHelpersKt.buildJsonConfig(new SharedLambda(18));
    }

    /**
     * Any exception thrown while decoding is caught and turned into a failure value, so malformed
     * text does not reach the caller; per-record mapping runs after the try block.
     */
    public static List parseCandidates(String s) {
        List result = p3.v_2.d;
        if (s != null && !StringsKt.isBlank(s)) {
            Object decoded;
            try {
                c4.c_2 format = json;
                X3.a_2 serializer = CandidateWire.Companion.serializer();
                decoded = (List) format.b(new b4.c_2(serializer), s);
            } catch (Throwable e) {
                decoded = ResultKt.createFailure(e);
            }
            // Unreadable data yields an empty list.
            Iterable wires = (List) (decoded instanceof Result.Failure ? null : decoded);
            if (wires == null) {
                return result;
            }
            ArrayList list = new ArrayList<>();
            // From here the result is the new list, so text that decodes but holds no usable
            // record gives an empty ArrayList, not p3.v_2.d.
            result = list;
            for (CandidateWire candidateWire : (Iterable<CandidateWire>) wires) {
                // Source is matched by exact, case-sensitive enum name; an unknown name leaves
                // foundSegment null and the record is dropped.
                v3.a_2 segments = Segment.entries;
                D3.b_2 segmentIterator = new D3.b_2(6, segments);
                Object foundSegment;
                do {
                    if (!segmentIterator.hasNext()) {
                        foundSegment = null;
                        break;
                    }
                    foundSegment = segmentIterator.next();
                } while (!Intrinsics.areEqual(((Segment) foundSegment).name(), candidateWire.source));
                Segment segment = (Segment) foundSegment;
                ProperNounCandidate properNounCandidate;
                if (segment != null) {
                    // Status is matched the same way, so an unknown status name also drops the
                    // record.
                    v3.a_2 statuses = TermStatus.entries;
                    D3.b_2 statusIterator = new D3.b_2(6, statuses);
                    Object foundStatus;
                    do {
                        if (!statusIterator.hasNext()) {
                            foundStatus = null;
                            break;
                        }
                        foundStatus = statusIterator.next();
                    } while (!Intrinsics.areEqual(((TermStatus) foundStatus).name(), candidateWire.status));
                    TermStatus termStatus = (TermStatus) foundStatus;
                    if (termStatus != null && !StringsKt.isBlank(candidateWire.term)) {
                        String alias = candidateWire.alias;
                        // A blank alias is loaded as null.
                        String alias2 = alias != null && !StringsKt.isBlank(alias) ? alias : null;
                        int i = candidateWire.count;
                        // Counts below 1 are raised to 1, so a stored 0 or -5 loads as 1.
                        int n = i < 1 ? 1 : i;
                        properNounCandidate = new ProperNounCandidate(candidateWire.term, alias2, segment, n, candidateWire.firstSeenAt, candidateWire.lastSeenAt, termStatus);
                    } else {
                        properNounCandidate = null;
                    }
                } else {
                    properNounCandidate = null;
                }
                if (properNounCandidate != null) {
                    list.add(properNounCandidate);
                }
            }
        }
        return result;
    }
}
