/*
 * Value pairing a canonical string with an ArrayList of aliases.
 */
package app.rewrite;

import java.util.ArrayList;

public final class Term {
    public final ArrayList aliases;
    public final String canonical;

    public Term(String canonical, ArrayList aliases) {
        this.canonical = canonical;
        // The list is stored as passed, and ArrayList equality is order-sensitive, so ["a","b"]
        // and ["b","a"] give unequal terms and later edits to the list change equals and hashCode.
        this.aliases = aliases;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Term)) {
            return false;
        }
        Term term = (Term) obj;
        return this.canonical.equals(term.canonical) && this.aliases.equals(term.aliases);
    }

    public final int hashCode() {
        return this.aliases.hashCode() + (this.canonical.hashCode() * 31);
    }

    public final String toString() {
        return "Term(canonical=" + this.canonical + ", aliases=" + this.aliases + ")";
    }
}
