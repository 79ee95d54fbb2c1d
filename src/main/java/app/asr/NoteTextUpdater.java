package app.asr;

import app.quicknote2.Capture;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteSegment;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The note transform of a capture's live text (SearchController.applyFilter): the segment of that
 * capture and attempt gets text as its transcript and the final sentences so far; the other
 * segments stay as they are. kind is the slot its caller names (13).
 */
public final class NoteTextUpdater implements Function1 {
    public final Capture capture;
    public final String text;
    public final List sentences;
    public final int kind;

    public NoteTextUpdater(Capture capture, String text, List sentences, int kind) {
        this.capture = capture;
        this.text = text;
        this.sentences = sentences;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickNote note = (QuickNote) obj;
        ArrayList segments = new ArrayList(note.segments.size());
        for (QuickNoteSegment segment : (List<QuickNoteSegment>) note.segments) {
            if (segment.id.equals(capture.segmentId) && segment.attempt == capture.attempt) {
                segment = QuickNoteSegment.copy(segment, text, null, 0L, null, 0, null, sentences, null, null, false, false, false, 8060);
            }
            segments.add(segment);
        }
        return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, segments, null, null, 0L, null, null, false, false, null, false, 524031);
    }
}
