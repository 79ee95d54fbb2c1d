/*
 * Value recording a range, a CandidateStatus of the kind classify returns, and a digit string;
 * equality and hashing use all three.
 */
package app.rewrite;

import strings.StringUtils;

public final class PhoneOccurrence {
    public final String digits;
    public final I3.g_2 range;
    public final CandidateStatus kind;

    public PhoneOccurrence(I3.g_2 range, CandidateStatus kind, String digits) {
        // Only range goes through D3.l_2.f, yet hashCode calls hashCode on digits and kind
        // directly, so both must be non-null before the object is hashed, for example as a set
        // element or map key.
        D3.l_2.f(range, "range");
        this.range = range;
        this.kind = kind;
        this.digits = digits;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneOccurrence)) {
            return false;
        }
        PhoneOccurrence phoneOccurrence = (PhoneOccurrence) obj;
        return D3.l_2.a(this.range, phoneOccurrence.range) && this.kind == phoneOccurrence.kind && D3.l_2.a(this.digits, phoneOccurrence.digits);
    }

    public final int hashCode() {
        return this.digits.hashCode() + ((this.kind.hashCode() + (this.range.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneOccurrence(range=");
        sb.append(this.range);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", digits=");
        return StringUtils.appendAndToString(sb, this.digits, ")");
    }
}
