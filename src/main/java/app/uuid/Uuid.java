/*
 * An immutable 128-bit UUID held as two longs. It offers value equality, a hash that folds all
 * bits, and the hyphenated 36-character text form.
 */
package app.uuid;

import app.navigation.NoteUiUtils;

import strings.StringMatchers;

import java.io.Serializable;

public final class Uuid implements Serializable {

    public static final Uuid NIL = new Uuid(0L, 0L);

    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Uuid)) return false;

        Uuid that = (Uuid) other;
        return this.mostSigBits == that.mostSigBits
                && this.leastSigBits == that.leastSigBits;
    }

    @Override
    public final int hashCode() {
        long xor = mostSigBits ^ leastSigBits;
        // The two halves are xored together, and then that value's high and low 32-bit words are
        // xored, so every one of the 128 bits affects the hash. This is the same scheme as
        // java.util.UUID.
        return (int) xor ^ (int) (xor >> 32);
    }

    @Override
    public final String toString() {
        // The groups are written from right to left, at offsets 24, 19, 14, 9 and 0, with hyphens
        // at 23, 18, 13 and 8. Together these give the 8-4-4-4-12 layout in 36 bytes.
        byte[] buf = new byte[36];
        long lsb = leastSigBits;
        NoteUiUtils.writeLongBytes(24, 6, lsb, buf); buf[23] = '-';
        NoteUiUtils.writeLongBytes(19, 2, lsb >>> 48, buf); buf[18] = '-';
        long msb = mostSigBits;
        NoteUiUtils.writeLongBytes(14, 2, msb, buf); buf[13] = '-';
        NoteUiUtils.writeLongBytes(9, 2, msb >>> 16, buf); buf[8] = '-';
        NoteUiUtils.writeLongBytes(0, 4, msb >>> 32, buf);
        return StringMatchers.toAsciiString(buf);
    }
}
