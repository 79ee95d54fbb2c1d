// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider (the grid's columns) under its minified name.
package B;

public interface d_2 {
}
