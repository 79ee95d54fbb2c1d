/*
 * Rewrites a QuickNote through three bodies chosen by switching_field. Each body returns a copy
 * with a rebuilt segment list, in which only segments whose id passes the D3.l_2.a test against
 * capture.segmentId can change. The default body moves such a segment from Recording to Closing,
 * and case 0 moves it from Closing to Incomplete. Case 1 sets a value derived from the captured
 * byte count and recomputes the note's total. All other segments are carried over unchanged and in
 * their original order.
 */
package app.quicknote2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NoteTaskMapper implements Function1 {
   // Selects which of the three bodies in l() runs.
   public final int switching_field;
   public final Capture capture;

   public NoteTaskMapper(Capture capture, int switchingField) {
      this.switching_field = switchingField;
      this.capture = capture;
   }

   @Override
   public final Object invoke(Object value) {
      int switchingField = this.switching_field;
      QuickNote note = (QuickNote)value;
      switch(switchingField) {
      case 0: {
         D3.l_2.f(note, "note");
         Iterable segments = note.segments;
         ArrayList updated = new ArrayList<>(p3.p_2.q0(segments, 10));

         for (QuickNoteSegment segment : (Iterable<QuickNoteSegment>)segments) {
            // Both conditions must hold, so a matching segment that is not Closing keeps its
            // status.
            if (D3.l_2.a(segment.id, this.capture.segmentId) && segment.status == RecordingState.Closing) {
               segment = QuickNoteSegment.copy(segment, null, null, 0L, RecordingState.Incomplete, 0, null, null, null, null, false, false, false, 8175);
            }

            updated.add(segment);
         }

         return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, updated, null, null, 0L, null, null, false, false, null, false, 524031);
      }
      case 1: {
         D3.l_2.f(note, "note");
         Iterable segments = note.segments;
         ArrayList updated = new ArrayList<>(p3.p_2.q0(segments, 10));

         for (QuickNoteSegment segment : (Iterable<QuickNoteSegment>)segments) {
            String segmentId = segment.id;
            Capture capture = this.capture;
            if (D3.l_2.a(segmentId, capture.segmentId)) {
               // Every segment that passes the id test gets capture.bytes / 32, whatever its
               // status. Integer division truncates: 64,000 bytes give 2,000, and 100 bytes give
               // 3.
               segment = QuickNoteSegment.copy(segment, null, null, capture.bytes / 32, null, 0, null, null, null, null, false, false, false, 8183);
            }

            updated.add(segment);
         }

         // The note's total duration is recomputed from its segments.
         long totalDuration = 0L;
         // The sum runs over all updated segments, not only the changed one; segments of 2,000 and
         // 3,500 give a total of 5,500.
         for (QuickNoteSegment segment : (ArrayList<QuickNoteSegment>)updated) {
            totalDuration += segment.durationMs;
         }

         return QuickNote.copy$default(note, null, null, 0L, 0L, totalDuration, null, false, null, updated, null, null, 0L, null, null, false, false, null, false, 524015);
      }
      default: {
         Iterable segments = note.segments;
         ArrayList updated = new ArrayList<>(p3.p_2.q0(segments, 10));

         for (QuickNoteSegment segment : (Iterable<QuickNoteSegment>)segments) {
            // Uses the same id test as case 0, but only a Recording segment moves, and it moves to
            // Closing, the status that case 0 later turns into Incomplete.
            if (D3.l_2.a(segment.id, this.capture.segmentId) && segment.status == RecordingState.Recording) {
               segment = QuickNoteSegment.copy(segment, null, null, 0L, RecordingState.Closing, 0, null, null, null, null, false, false, false, 8175);
            }

            updated.add(segment);
         }

         return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, updated, null, null, 0L, null, null, false, false, null, false, 524031);
      }
      }
   }
}
