/*
 * Maps a QuickNote to a copy in which every segment whose id equals the held track's id is
 * switched to the Closing state with the held level. Its transcription flag is widened and its
 * chunks are possibly cleared. All other segments are carried over as they are, in the same order.
 */
package app.quicknote2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClosingTrackMapper implements Function1 {
    public final QuickNoteSegment track;
    public final boolean closingFlag;
    public final boolean keepIdle;
    public final int closingLevel;

    public ClosingTrackMapper(QuickNoteSegment quickNoteSegment, boolean z, boolean z2, int i) {
        this.track = quickNoteSegment;
        this.closingFlag = z;
        this.keepIdle = z2;
        this.closingLevel = i;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickNote quickNote = (QuickNote) obj;
        Iterable iterable = quickNote.segments;
        ArrayList arrayList = new ArrayList(p3.p_2.q0(iterable, 10));
        for (QuickNoteSegment quickNoteSegment : (Iterable<QuickNoteSegment>) iterable) {
            String str = quickNoteSegment.id;
            QuickNoteSegment quickNoteSegment2 = this.track;
            // Matching is by id only, so if several segments share the track's id, each of them is
            // rewritten.
            if (Intrinsics.areEqual(str, quickNoteSegment2.id)) {
                RecordingState recordingState = RecordingState.Closing;
                // Once either the segment or closingFlag marks local transcription, the copied
                // segment keeps it true.
                boolean z = quickNoteSegment.localTranscription || this.closingFlag;
                List list = quickNoteSegment.chunks;
                // Chunks are dropped when keepIdle is set, or when closingFlag disagrees with the
                // held track's flag. For example, closingFlag true with a track flag of false
                // empties the list even if keepIdle is false.
                if (this.keepIdle || this.closingFlag != quickNoteSegment2.localTranscription) {
                    list = EmptyList.INSTANCE;
                }
                quickNoteSegment = QuickNoteSegment.copy(quickNoteSegment, null, null, 0L, recordingState, this.closingLevel, null, null, list, null, false, z, false, 5839);
            }
            arrayList.add(quickNoteSegment);
        }
        // The rebuilt segment list is the only non-null, non-zero value passed to the copy.
        return QuickNote.copy$default(quickNote, null, null, 0L, 0L, 0L, null, false, null, arrayList, null, null, 0L, null, null, false, false, null, false, 524031);
    }
}
