/*
 * Holds one note entry in six final fields: two strings, three long values and a FormType. equals
 * checks all six fields, the strings through l_2.a, the longs by value and form by reference.
 * hashCode folds the same six fields in with multiply-by-31 steps, and toString prints every
 * field.
 */
package app.quicknote2;

import D3.l_2;

public final class NoteEntry {
    public final String title;
    public final String body;
    public final long createdAt;
    public final long updatedAt;
    public final long durationMs;
    public final FormType form;

    public NoteEntry(String title, String body, long createdAt, long updatedAt, long durationMs, FormType form) {
        this.title = title;
        this.body = body;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.durationMs = durationMs;
        this.form = form;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NoteEntry))
            return false;
        NoteEntry that = (NoteEntry) other;
        if (!l_2.a(this.title, that.title))
            return false;
        if (!l_2.a(this.body, that.body))
            return false;
        if (this.createdAt != that.createdAt)
            return false;
        if (this.updatedAt != that.updatedAt)
            return false;
        if (this.durationMs != that.durationMs)
            return false;
        return this.form == that.form;
    }

    @Override
    public int hashCode() {
        // title, body and form are dereferenced here, so a null in any of them makes hashCode
        // throw a NullPointerException.
        int result = title.hashCode();
        result = result * 31 + body.hashCode();
        result = result * 31 + Long.hashCode(createdAt);
        result = result * 31 + Long.hashCode(updatedAt);
        result = result * 31 + Long.hashCode(durationMs);
        result = result * 31 + form.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is Entry, not the class name.
        return "Entry(title=" + title + ", body=" + body + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt
                + ", durationMs=" + durationMs + ", form=" + form + ")";
    }
}
