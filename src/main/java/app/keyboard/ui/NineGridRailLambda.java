/*
 * Fills a lazy row receiver for the nine-grid rail panel with one entry per element of items, each
 * rendered by a HintListItem that shares the title, click handler and width. The row call takes
 * the count, a key lambda, an index accessor and the item content.
 */
package app.keyboard.ui;

import app.asr.PipelineFunctionDispatcher;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NineGridRailLambda implements Function1 {
    public final List items;
    public final String title;
    public final Function1 onClick;
    public final float width;

    public NineGridRailLambda(List list, String str, Function1 function1, float f) {
        this.items = list;
        this.title = str;
        this.onClick = function1;
        this.width = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        A.g_2 LazyRow = (A.g_2) obj;
        D3.l_2.f(LazyRow, "$this$NineGridRailPanel");
        PipelineFunctionDispatcher pipelineFunctionDispatcher = new PipelineFunctionDispatcher(3);
        // The count is read from items now, while the key lambda, the accessor and each item
        // capture the same list instance.
        LazyRow.W(this.items.size(), new P.ItemKeyLambda(pipelineFunctionDispatcher, 15, this.items), new ListIndexAccessor(2, this.items), new Z.a_2(-1091073711, new HintListItem(this.items, this.title, this.onClick, this.width), true));
        return kotlin.Unit.INSTANCE;
    }
}
