/*
 * Fills the nine-grid rail panel. When invoked with the panel's receiver, it passes W the item
 * count, a key lambda, an index accessor and a renderer. The renderer is built from the layout
 * config, cell size and the select and dismiss callbacks.
 */
package app.keyboard.ui;

import app.asr.PipelineFunctionDispatcher;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Adds one lazy item per rail entry to the nine-grid rail panel. */
public final class NineGridRailBuilder implements Function1 {
    public final List items;
    public final KeyboardUiState layoutConfig;
    public final float cellWidth;
    public final float cellHeight;
    public final Function1 onSelect;
    public final Function1 onDismiss;

    public NineGridRailBuilder(List items, KeyboardUiState layoutConfig, float cellWidth, float cellHeight, Function1 onSelect, Function1 onDismiss) {
        this.items = items;
        this.layoutConfig = layoutConfig;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj) {
        A.g_2 pagedItems = (A.g_2) obj;
        D3.l_2.f(pagedItems, "$this$NineGridRailPanel");
        PipelineFunctionDispatcher dispatcher = new PipelineFunctionDispatcher(2);
        List list = this.items;
        // The count, key lambda, accessor and renderer all read this same list instance, so index
        // i refers to the same entry in each.
        int size = list.size();
        P.ItemKeyLambda itemProvider = new P.ItemKeyLambda(dispatcher, 14, list);
        ListIndexAccessor objectPhase = new ListIndexAccessor(1, list);
        Function1 select = this.onSelect;
        Function1 dismiss = this.onDismiss;
        KeyboardUiState config = this.layoutConfig;
        float width = this.cellWidth;
        float height = this.cellHeight;
        SyllableRailItemRenderer renderer = new SyllableRailItemRenderer(list, config, width, height, select, dismiss);
        // The integer is a fixed key given with the renderer, and true is passed along unchanged.
        pagedItems.W(size, itemProvider, objectPhase, new Z.a_2(-1091073711, renderer, true));
        return kotlin.Unit.INSTANCE;
    }
}
