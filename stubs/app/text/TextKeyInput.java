// Stands in for Compose's TextFieldKeyInput (a text field's hardware key handling) under an invented name.
package app.text;

import android.view.KeyEvent;
import app.editing.EditorValue;
import app.editing.OffsetMapper;
import app.text.selection.SelectionState;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TextKeyInput {
    /** The field's key-to-command table (0: no command). */
    public interface KeyMapping {
        int commandFor(KeyEvent event);
    }

    /** The field's last text layout. */
    public interface LayoutCache {
        TextLayoutState layoutState();
    }

    public final DeadKeyCombiner deadKeyCombiner = new DeadKeyCombiner();
    public final SelectionState selectionState;
    public final boolean editable;
    public final KeyMapping keyMapping;
    public final LayoutCache layoutCache;
    public final EditorValue currentValue;
    public final OffsetMapper offsetMapper;
    public final Function1 onValueChange;
    public final UndoTracker undoTracker;
    /** Takes the edit commands (CommitTextCommand) a key produced. */
    private final Function1 editProcessor;

    public TextKeyInput(SelectionState selectionState, boolean editable, KeyMapping keyMapping, LayoutCache layoutCache,
            EditorValue currentValue, OffsetMapper offsetMapper, Function1 onValueChange, UndoTracker undoTracker, Function1 editProcessor) {
        this.selectionState = selectionState;
        this.editable = editable;
        this.keyMapping = keyMapping;
        this.layoutCache = layoutCache;
        this.currentValue = currentValue;
        this.offsetMapper = offsetMapper;
        this.onValueChange = onValueChange;
        this.undoTracker = undoTracker;
        this.editProcessor = editProcessor;
    }

    public void commit(List commands) {
        editProcessor.invoke(commands);
    }
}
