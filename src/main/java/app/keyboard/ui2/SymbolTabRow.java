package app.keyboard.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * One tab of LazyRowContent's row (the item at the given index of its list): the item's label, shown
 * selected at selectedIndex in the row's colour; a tap hands the item to the row's itemContent (recorded).
 */
public final class SymbolTabRow extends Lambda implements Function4 {
    public final List items;
    public final int selectedIndex;
    public final long color;
    public final Function1 onSelect;

    public SymbolTabRow(List items, int selectedIndex, long color, Function1 onSelect) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.color = color;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        Object item = items.get(i);
        androidx.compose.runtime.ScreenNode tab = androidx.compose.runtime.ScreenTree.add("button", String.valueOf(item));
        tab.value = i == selectedIndex;
        tab.onClick = () -> {
            onSelect.invoke(item);
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}
