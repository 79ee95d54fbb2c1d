// Stands in for Compose's TextFieldValue (text and selection, a packed TextRange) under an invented name.
package app.editing;

import app.richtext.StyledText;

public final class EditorValue {
    public final StyledText text;
    public final long selection;

    public EditorValue(StyledText text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** copy(text, selection); mask bit 1 keeps the text, bit 2 the selection, bit 4 the composition (none here). */
    public static EditorValue copy(EditorValue value, StyledText text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
