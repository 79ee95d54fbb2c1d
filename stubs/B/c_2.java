// Stands in for androidx.compose.foundation.lazy.grid.GridItemSpan under its minified name: the value class of the packed span long (a.a_2.b).
package B;

public final class c_2 {
    public final long packedValue;

    public c_2(long packedValue) {
        this.packedValue = packedValue;
    }
}
