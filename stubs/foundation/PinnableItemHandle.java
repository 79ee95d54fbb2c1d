// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem under an invented name: an item kept while pinned; pinning it pins its parent item.
package foundation;

import runtime.ComposeHelpers;
import runtime.IntStateHolder;
import runtime.SnapshotValue;

public final class PinnableItemHandle {
    public final Object key;
    public final PinnedItemList pinnedItems;
    public final IntStateHolder index = ComposeHelpers.mutableStateOf(-1, R.T_2.i);
    public final IntStateHolder pinCount = ComposeHelpers.mutableStateOf(0, R.T_2.i);
    public final SnapshotValue parentPin = ComposeHelpers.mutableStateOf(null, R.T_2.i);
    /**
     * A parentItem set while this item is pinned takes effect only at the next first pin, whereas
     * Compose's pinnable item at once releases the old parent and pins the new one.
     */
    public final SnapshotValue parentItem = ComposeHelpers.mutableStateOf(null, R.T_2.i);

    public PinnableItemHandle(Object key, PinnedItemList pinnedItems) {
        this.key = key;
        this.pinnedItems = pinnedItems;
    }

    public void pin() {
        if (pinCount.getIntValue() == 0) {
            pinnedItems.items.add(this);
            PinnableItemHandle parent = (PinnableItemHandle) parentItem.getValue();
            if (parent != null) {
                parent.pin();
            }
            parentPin.setValue(parent);
        }
        pinCount.setIntValue(pinCount.getIntValue() + 1);
    }

    public void release() {
        if (pinCount.getIntValue() <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pinCount.setIntValue(pinCount.getIntValue() - 1);
        if (pinCount.getIntValue() == 0) {
            pinnedItems.items.remove(this);
            PinnableItemHandle parent = (PinnableItemHandle) parentPin.getValue();
            if (parent != null) {
                parent.release();
            }
            parentPin.setValue(null);
        }
    }
}
