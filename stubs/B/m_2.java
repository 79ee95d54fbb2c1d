// Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under its minified name (the receiver of a grid item's content).
package B;

public interface m_2 {
}
