/*
 * Addresses a key by row and column and derives its horizontal offset from that row's indent in
 * LetterLayoutTable.
 */
package app.ime;

public final class Position {
    public final int row;
    public final int column;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public final double indentCost() {
        // Adds the row's indentKeys to the column index, so row must be a valid index into
        // LetterLayoutTable.rows. Example: indent 0.5 and column 3 give 3.5.
        return ((KeyRow) LetterLayoutTable.rows.get(this.row)).indentKeys + this.column;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position it = (Position) other;
        if (this.row != it.row) {
            return false;
        }
        return this.column == it.column;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.row) * 31) + Integer.hashCode(this.column);
    }

    @Override
    public String toString() {
        return "Position(row=" + this.row + ", column=" + this.column + ")";
    }
}
