// Stands in for the restart lambdas of LazyColumn (kind 0) and LazyRow (kind 1) under an invented name: run
// again, they compose the list again with the arguments of the first call (AppUtilsKt.NoteLazyColumn/NoteLazyRow).
package lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util.AppUtilsKt;

import gestures.ScrollModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class LazyListRestart implements Function2 {
    public final Modifier modifier;
    public final ColorSource state;
    public final z.PaddingValues padding;
    public final boolean reverseLayout;
    public final Object arrangement;
    public final Object alignment;
    public final ScrollModifier scroll;
    public final boolean userScrollEnabled;
    public final Function1 content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public LazyListRestart(Modifier modifier, ColorSource state, z.PaddingValues padding, boolean reverseLayout, Object arrangement,
            Object alignment, ScrollModifier scroll, boolean userScrollEnabled, Function1 content, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.scroll = scroll;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int flags = ComposeHelpers.updateChangedFlags(changed | 1);
        if (kind == 0) {
            AppUtilsKt.NoteLazyColumn(modifier, state, padding, reverseLayout, (layout.ArrangementSpec) arrangement, (ui.AlignmentSpec) alignment,
                    scroll, userScrollEnabled, content, (Composer) composer, flags, defaults);
        } else {
            AppUtilsKt.NoteLazyRow(modifier, state, padding, reverseLayout, (layout.RowArrangement) arrangement, (ui.ComposeSlot) alignment,
                    scroll, userScrollEnabled, content, (Composer) composer, flags, defaults);
        }
        return Unit.INSTANCE;
    }
}
