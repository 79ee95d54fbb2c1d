// Stand-in for androidx.compose.foundation.lazy.grid.GridCells.Fixed: a grid of count columns.
package B;

/**
 * Unlike GridCells.Fixed, it cannot work out cell sizes.
 */
public final class b_2 {
    public final int count;

    public b_2(int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("Provided count " + count + " should be larger than zero");
        }
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).count == count;
    }

    @Override
    public int hashCode() {
        return -count;
    }
}
