// Stands in for Compose's TextFieldPreparedSelection (the text and selection a key command edits) under an invented name.
package app.text.selection;

import app.editing.EditorValue;
import app.editing.OffsetMapper;
import app.richtext.StyledText;
import app.text.TextLayoutState;

public final class SelectionEditor {
    public StyledText text;
    public long selection;

    public SelectionEditor(EditorValue value, OffsetMapper offsetMapper, TextLayoutState layout, SelectionState state) {
        this.text = value.text;
        this.selection = value.selection;
    }
}
