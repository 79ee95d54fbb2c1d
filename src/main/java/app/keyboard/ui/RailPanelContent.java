/*
 * Fills a lazy-row scope for a nine-grid rail panel with one item per list entry. The fixed list
 * is chosen by mode: NineGridRailKt.DefaultHints for mode 0, PunctuationMap.punctuationPairs
 * otherwise. The same list goes to the count, the key lambda, the index accessor and the item
 * content, so the indexes they receive line up.
 */
package app.keyboard.ui;

import app.asr.PipelineFunctionDispatcher;
import app.keyboard.ui2.PunctuationMap;
import P.ItemKeyLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RailPanelContent implements Function1 {
    public final int mode;
    public final float width;
    public final Function1 onItem;

    public RailPanelContent(float f, Function1 function1, int i) {
        this.mode = i;
        this.width = f;
        this.onItem = function1;
    }

    @Override
    public final Object invoke(Object p0) {
        A.g_2 LazyRowScope;
        switch (this.mode) {
            case 0:
                LazyRowScope = (A.g_2) p0;
                Intrinsics.checkNotNullParameter(LazyRowScope, "$this$NineGridRailPanel");
                // NineGridItemContent gets mode 0 here and mode 1 in the other branch, matching
                // the list each branch uses. Width and onItem are shared by every item.
                LazyRowScope.W(NineGridRailKt.DefaultHints.size(), new ItemKeyLambda(new PipelineFunctionDispatcher(4), 16, NineGridRailKt.DefaultHints), new ListIndexAccessor(3, NineGridRailKt.DefaultHints), new Z.a_2(-1091073711, new NineGridItemContent(NineGridRailKt.DefaultHints, this.width, this.onItem, 0), true));
                return Unit.INSTANCE;
            default:
                LazyRowScope = (A.g_2) p0;
                List list = PunctuationMap.punctuationPairs;
                Intrinsics.checkNotNullParameter(LazyRowScope, "$this$NineGridRailPanel");
                LazyRowScope.W(list.size(), new ItemKeyLambda(new PipelineFunctionDispatcher(5), 18, list), new ListIndexAccessor(4, list), new Z.a_2(-1091073711, new NineGridItemContent(list, this.width, this.onItem, 1), true));
                return Unit.INSTANCE;
        }
    }
}
