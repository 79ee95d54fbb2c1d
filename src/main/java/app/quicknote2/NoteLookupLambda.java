/*
 * A three-argument suspend lambda that turns a list of notes and a current note into a boxed
 * Boolean, measured against a captured target. invoke builds a fresh instance with the same
 * target, expected layout and title, stores the list and current note on it, and runs o straight
 * away. o looks up the note whose id matches title and compares it with the target.
 */
package app.quicknote2;

import D3.l_2;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class NoteLookupLambda extends u3.i_2 implements Function3 {
    public final QuickNote target;
    public final QuickNoteLayout expectedState;
    public final String title;
    public List notes;
    public QuickNote current;

    public NoteLookupLambda(QuickNote target, QuickNoteLayout expectedState, String title, s3.d_2 completion) {
        super(3, completion);
        this.target = target;
        this.expectedState = expectedState;
        this.title = title;
    }

    @Override
    public Object invoke(Object notes, Object current, Object completion) {
        List notesList = (List) notes;
        QuickNote currentItem = (QuickNote) current;
        s3.d_2 continuation = s3.d_2.of(completion);
        NoteLookupLambda lambda = new NoteLookupLambda(target, expectedState, title, continuation);
        lambda.notes = notesList;
        lambda.current = currentItem;
        return lambda.o(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object o(Object result) {
        o3.a_2.e(result);
        List notesList = notes;
        QuickNote currentItem = current;

        QuickNote matchedNote = null;
        // The search stops at the first id match, so later notes with the same id are never
        // checked. An empty list leaves matchedNote null, which makes the result true.
        for (Object item : notesList) {
            QuickNote note = (QuickNote) item;
            if (l_2.a(note.id, title)) {
                matchedNote = note;
                break;
            }
        }

        // False only while the current note is the target and its listed copy is unchanged
        if (currentItem == target && matchedNote != null && matchedNote.revision == target.revision
                && l_2.a(matchedNote.layout, expectedState)) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
    }
}
