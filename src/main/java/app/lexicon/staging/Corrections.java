/*
 * Holds the top correction word together with the trailing list after it, and compares and hashes
 * them by both.
 */
package app.lexicon.staging;

import D3.l_2;
import spelling.hints.Word;

import java.util.List;

public final class Corrections {

    public final Word top;

    public Corrections(Word top, List trailing) {
        this.top = top;
        this.trailing = trailing;
    }

    /**
     * Declared after the constructor that assigns it, which Java allows for final fields. equals
     * and hashCode dereference it, so it must be non-null.
     */
    public final Object trailing;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Corrections)) {
            return false;
        } else {
            Corrections that = (Corrections)other;
            if (!l_2.a(this.top, that.top)) {
                return false;
            } else {
                return this.trailing.equals(that.trailing);
            }
        }
    }

    public final int hashCode() {
        Word first = this.top;

        // A null top word contributes 0, so two instances whose top is null differ only by
        // trailing.
        int topHash = 0;

        if (first != null) {
           topHash = first.hashCode();
        }

        return topHash * 31 + this.trailing.hashCode();
    }

    public final String toString() {
        return "Corrections(top=" + this.top + ", trailing=" + this.trailing + ")";
    }
}
