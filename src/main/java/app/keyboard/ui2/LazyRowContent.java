/*
 * Fills a LazyRow scope from items. It registers one entry per element and gives the scope a
 * content-type object and a SymbolTabRow that both hold the same list, along with the selected
 * index, key and item callback used for drawing.
 */
package app.keyboard.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// A lambda for the LazyRow content block.
public final class LazyRowContent implements Function1 {
    public final ArrayList items;
    public final int selectedIndex;
    public final long key;
    public final Function1 itemContent;

    public LazyRowContent(ArrayList items, int selectedIndex, long key, Function1 itemContent) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.key = key;
        this.itemContent = itemContent;
    }

    @Override public final Object invoke(Object obj) { A.g_2 scope = (A.g_2) obj;
        D3.l_2.f(scope, "$this$LazyRow");
        ArrayList list = items;
        // The entry count is the list size at the moment this block runs.
        int size = list.size();
        A0.W_2 contentType = new A0.W_2(1, list);
        SymbolTabRow row = new SymbolTabRow(list, selectedIndex, key, itemContent);
        scope.W(size, null, contentType, new Z.a_2(-1091073711, row, true));
        return kotlin.Unit.INSTANCE;
    }
}
