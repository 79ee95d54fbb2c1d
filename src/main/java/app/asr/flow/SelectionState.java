/*
 * Carries the inputs of one selection pass (two packed positions, coordinates, a single-line flag,
 * handles and a comparator) along with working storage and three cursors that start at -1.
 */
package app.asr.flow;

import java.util.ArrayList;

public final class SelectionState {
    public final A0.p_2 coordinates;
    public final boolean singleLine;
    public final long startPosition;
    public final long endPosition;
    public final HandlePair handles;
    public final D0.M comparator;
    public final ArrayList items;
    public final q.v_2 vector;
    public int lastStartIndex;
    public int lastEndIndex;
    public int lastOffset;

    public SelectionState(long j, long j2, A0.p_2 layoutCoordinates, boolean z, HandlePair handlePair, D0.M comparatorAdapter) {
        this.startPosition = j;
        this.endPosition = j2;
        this.coordinates = layoutCoordinates;
        this.singleLine = z;
        this.handles = handlePair;
        this.comparator = comparatorAdapter;
        int i = q.l_2.a;
        this.vector = new q.v_2(6);
        this.items = new ArrayList();
        this.lastStartIndex = -1;
        this.lastEndIndex = -1;
        this.lastOffset = -1;
    }

    /**
     * Returns i unchanged unless it is -1. Otherwise the direction of i2 and i3 picks the result:
     * with lastOffset 5, code 0 gives 4, code 1 gives 5, code 2 gives -1, and any other code
     * throws F1.v_2.
     */
    public final int resolve(int i, int i2, int i3) {
        if (i != -1) {
            return i;
        }
        int mix = t.h_2.b(SelectionFlows.directionOf(i2, i3));
        if (mix != 0) {
            if (mix == 1) {
                return this.lastOffset;
            }
            if (mix != 2) {
                throw new F1.v_2(0);
            }
            return i;
        }
        return this.lastOffset - 1;
    }
}
