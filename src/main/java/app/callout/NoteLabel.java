/*
 * Holds a label string and the remaining text as an immutable pair, with equality, hashing and a
 * string form that all use both fields.
 */
package app.callout;

import strings.StringUtils;

public final class NoteLabel {
    public final String label;
    public final String rest;

    public NoteLabel(String label, String rest) {
        this.label = label;
        this.rest = rest;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteLabel)) {
            return false;
        }
        NoteLabel noteLabel = (NoteLabel) other;
        return D3.l_2.a(this.label, noteLabel.label) && D3.l_2.a(this.rest, noteLabel.rest);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly, so label and rest must be non-null whenever the
        // object is hashed.
        return this.rest.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.o(new StringBuilder("Label(label=").append(this.label).append(", rest="), this.rest, ")");
    }
}
