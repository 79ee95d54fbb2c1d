/*
 * Holds a list of characters for a NoteField, together with table, heading and list flags, and
 * provides equality, hashing and a text form over all five fields.
 */
package app.quicknote2;

import java.util.ArrayList;

public final class Text {
    public final NoteField field;
    public final boolean table;
    /**
     * The caller's list is stored as is, so later changes to that list change this object's
     * equals, hashCode and toString results.
     */
    public final ArrayList characters;
    public final boolean headingContent;
    public final boolean listContent;

    public Text(NoteField noteField, boolean table, ArrayList characters, boolean headingContent, boolean listContent) {
        this.field = noteField;
        this.table = table;
        this.characters = characters;
        this.headingContent = headingContent;
        this.listContent = listContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Text)) {
            return false;
        }
        Text otherText = (Text) other;
        NoteField otherField = otherText.field;

        if (this.field != otherField) {
            return false;
        }
        boolean otherTable = otherText.table;
        if (this.table != otherTable) {
            return false;
        }
        ArrayList otherCharacters = otherText.characters;

        // The lists are compared element by element through ArrayList.equals.
        if (!this.characters.equals(otherCharacters)) {
            return false;
        }
        boolean otherHeadingContent = otherText.headingContent;
        if (this.headingContent != otherHeadingContent) {
            return false;
        }
        boolean otherListContent = otherText.listContent;
        return this.listContent == otherListContent;
    }

    @Override
    public final int hashCode() {
        // Expands to (((field*31 + tableBit)*31 + characters)*31 + heading)*31 + list, where
        // tableBit is 1231 or 1237. For example, if only the list flag differs, the results differ
        // by 6, the gap between Boolean.hashCode's two values.
        return Boolean.hashCode(this.listContent) + ((Boolean.hashCode(this.headingContent) + ((this.characters.hashCode() + (((this.field.hashCode() * 31) + (this.table ? 1231 : 1237)) * 31)) * 31)) * 31);
    }

    /**
     * Lists all five fields, printing the list through its own toString.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Text(field=");
        builder.append(this.field);
        builder.append(", table=");
        builder.append(this.table);
        builder.append(", characters=");
        builder.append(this.characters);
        builder.append(", headingContent=");
        builder.append(this.headingContent);
        builder.append(", listContent=");
        builder.append(this.listContent);
        builder.append(")");
        return builder.toString();
    }
}
