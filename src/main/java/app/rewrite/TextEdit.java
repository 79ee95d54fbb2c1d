/*
 * Immutable value holding start and end positions with a canonical string, compared on all three
 * fields.
 */
package app.rewrite;

import hashing.HashUtils;

public final class TextEdit {
    public final int start;
    public final int end;
    public final String canonical;

    public TextEdit(int start, int end, String canonical) {
        this.start = start;
        this.end = end;
        this.canonical = canonical;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextEdit)) {
            return false;
        }
        TextEdit that = (TextEdit) other;
        if (this.start != that.start) {
            return false;
        }
        if (this.end != that.end) {
            return false;
        }
        return D3.l_2.a(this.canonical, that.canonical);
    }

    /**
     * start 1 and end 4 give 1*31 combined with 4 through HashUtils.hashCombineInt, and
     * canonical's hash is then added, so canonical must be non-null when hashed.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.start);
        result = HashUtils.hashCombineInt(this.end, result * 31, 31);
        return result + this.canonical.hashCode();
    }

    public final String toString() {
        return "Edit("
            + "start=" + this.start
            + ", end=" + this.end
            + ", canonical=" + this.canonical
            + ")";
    }
}
