/*
 * Holds a cursor position, a sequence number and an acknowledged flag as an immutable value, with
 * field-wise equality, hashing and a string form.
 */
package app.keyboard.ui;

import hashing.HashUtils;

public final class OwnedTrailingSpace {
    public final boolean acknowledged;
    public final int cursor;
    public final long sequence;

    /**
     * No range is checked, so negative or zero values are stored as given. The argument order is
     * cursor, sequence, acknowledged, while toString prints sequence first.
     */
    public OwnedTrailingSpace(int cursor, long sequence, boolean acknowledged) {
        this.sequence = sequence;
        this.cursor = cursor;
        this.acknowledged = acknowledged;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OwnedTrailingSpace)) {
            return false;
        }
        OwnedTrailingSpace other = (OwnedTrailingSpace)object;
        if (this.sequence != other.sequence) {
            return false;
        }
        if (this.cursor != other.cursor) {
            return false;
        }
        return this.acknowledged == other.acknowledged;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so sequences 1 and 4294967296 both hash
        // to 1. That value times 31 goes to HashUtils.combine with cursor, and acknowledged then
        // adds 1231 when true or 1237 when false.
        int sequenceHash = Long.hashCode(this.sequence);
        int cursor = this.cursor;
        return Boolean.hashCode(this.acknowledged) + HashUtils.combine(cursor, sequenceHash * 31, 31);
    }

    @Override
    public final String toString() {
        long sequence = this.sequence;
        int cursor = this.cursor;
        boolean acknowledged = this.acknowledged;
        StringBuilder stringBuilder = new StringBuilder("OwnedTrailingSpace(sequence=");
        stringBuilder.append(sequence);
        stringBuilder.append(", cursor=");
        stringBuilder.append(cursor);
        stringBuilder.append(", acknowledged=");
        stringBuilder.append(acknowledged);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
