// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList under an invented name: the items pinned now.
package foundation;

import java.util.ArrayList;

public final class PinnedItemList {
    public final ArrayList<PinnableItemHandle> items = new ArrayList<>();
}
