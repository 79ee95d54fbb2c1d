/*
 * Holds a number string, a unit string, the remaining text and two code-point ranges, one for the
 * number and one for the unit, as an immutable value. Equality, hashing and the string form all
 * cover all five fields, and unitRange is the only field the hash treats as possibly null.
 */
package app.callout;

import strings.StringUtils;

public final class NoteMetric {
    public final String number;
    public final String unit;
    public final String rest;
    public final app.text.range.CodePointRange numberRange;
    public final app.text.range.CodePointRange unitRange;

    /**
     * Arguments are positional: the fourth becomes numberRange and the fifth becomes unitRange, so
     * swapping them still compiles but stores them the wrong way round.
     */
    public NoteMetric(String number, String unit, String rest, app.text.range.CodePointRange codePointRange, app.text.range.CodePointRange codePointRange2) {
        this.number = number;
        this.unit = unit;
        this.rest = rest;
        this.numberRange = codePointRange;
        this.unitRange = codePointRange2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteMetric)) {
            return false;
        }
        NoteMetric noteMetric = (NoteMetric) other;
        return D3.l_2.a(this.number, noteMetric.number) && D3.l_2.a(this.unit, noteMetric.unit) && D3.l_2.a(this.rest, noteMetric.rest) && D3.l_2.a(this.numberRange, noteMetric.numberRange) && D3.l_2.a(this.unitRange, noteMetric.unitRange);
    }

    @Override
    public final int hashCode() {
        // Mixes number, unit and rest through StringUtils.c with factor 31, then adds
        // numberRange's hash and multiplies by 31. numberRange is dereferenced directly, so it
        // must be non-null.
        int iHashCode = (this.numberRange.hashCode() + StringUtils.c(StringUtils.c(this.number.hashCode() * 31, 31, this.unit), 31, this.rest)) * 31;
        app.text.range.CodePointRange codePointRange = this.unitRange;
        // A null unitRange adds 0 instead of throwing.
        return iHashCode + (codePointRange == null ? 0 : codePointRange.hashCode());
    }

    @Override
    public final String toString() {
        return "Metric(number=" + this.number + ", unit=" + this.unit + ", rest=" + this.rest + ", numberRange=" + this.numberRange + ", unitRange=" + this.unitRange + ")";
    }
}
