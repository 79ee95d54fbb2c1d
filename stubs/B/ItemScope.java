// Stands in for androidx.compose.foundation.lazy.grid.LazyGridItemScope under the invented name B.ItemScope (an m_2).
package B;

public interface ItemScope extends m_2 {
    /** The one item scope the stand-in grid hands every item. */
    ItemScope INSTANCE = new ItemScope() {
    };
}
