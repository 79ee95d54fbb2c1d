// Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope under its minified name (the receiver of a grid item's span lambda).
package B;

public interface y_2 {
}
