/*
 * Immutable pairing of one text.RegexMatch with a forbidden flag, compared and hashed as a value
 * over both fields.
 */
package app.rewrite;

import D3.l_2;
import L3.k_2;

public final class SingleLetterOutputOccurrence {
    public final text.RegexMatch match;
    public final boolean forbidden;

    public SingleLetterOutputOccurrence(text.RegexMatch match, boolean z) {
        l_2.f(match, "match");
        this.match = match;
        this.forbidden = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleLetterOutputOccurrence)) {
            return false;
        }
        SingleLetterOutputOccurrence singleLetterOutputOccurrence = (SingleLetterOutputOccurrence) obj;
        // match is compared through l_2.a, and forbidden with ==.
        return l_2.a(this.match, singleLetterOutputOccurrence.match) && this.forbidden == singleLetterOutputOccurrence.forbidden;
    }

    @Override
    public final int hashCode() {
        // The result is the match's hash times 31, plus 1231 when forbidden is true and 1237 when
        // it is false. match must be non-null for this to run.
        return Boolean.hashCode(this.forbidden) + (this.match.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SingleLetterOutputOccurrence(match=" + this.match + ", forbidden=" + this.forbidden + ")";
    }
}
