// Stands in for the restart lambda of LazyLayoutPinnableItem under an invented name: run again, it composes
// the item again with the arguments of the first call (AppUtilsKt.PinnableItem).
package foundation;

import androidx.compose.runtime.Composer;

import app.util.AppUtilsKt;

import content.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class PinnableItemRestart implements Function2 {
    public final Object key;
    public final int index;
    public final PinnedItemList pinnedItems;
    public final ComposableContent content;
    public final int changed;

    public PinnableItemRestart(Object key, int index, PinnedItemList pinnedItems, ComposableContent content, int changed) {
        this.key = key;
        this.index = index;
        this.pinnedItems = pinnedItems;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        AppUtilsKt.PinnableItem(key, index, pinnedItems, content, (Composer) composer, ComposeHelpers.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
