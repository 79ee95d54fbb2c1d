/*
 * Captures every argument of CandidateLayouts.candidateGrid, from the keyboard state and candidate
 * list through the grid layout values and click callback to the two flag ints, so that k can
 * repeat the same call later. k uses only its first argument, which it casts to R.p_2 for the
 * composer slot. Both captured flag ints pass through R.d_2.e0 before the call, and k always
 * returns kotlin.Unit.
 */
package app.keyboard.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CandidatePageContent implements C3.d_2 {
    public final KeyboardUiState keyboardState;
    public final List items;
    @org.jetbrains.annotations.NotNull
    public final String label;
    public final long generation;
    public final List headers;
    public final ArrayList rowWidths;
    public final B.F_2 lazyListState;
    public final int columns;
    public final float spacing;
    public final Function1 onItemClick;
    public final C3.a_2 supplier;
    public final d0.q_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public CandidatePageContent(final KeyboardUiState keyboardState, final List items, @org.jetbrains.annotations.NotNull final String label, final long generation, final List headers, final ArrayList rowWidths, final B.F_2 lazyListState, final int columns, final float spacing, final Function1 onItemClick, final C3.a_2 supplier, final d0.q_2 modifier, final int changedFlags, final int defaultFlags) {
        super();
        this.keyboardState = keyboardState;
        this.items = items;
        this.label = label;
        this.generation = generation;
        this.headers = headers;
        this.rowWidths = rowWidths;
        this.lazyListState = lazyListState;
        this.columns = columns;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.supplier = supplier;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object k(Object $composer, Object $changed) {
        // The lowest bit is forced on before conversion, so candidateGrid always sees bit 0x1 set
        // in its changed flags whatever was captured; the default flags are converted without that
        // change.
        final int changed = R.d_2.e0(this.changedFlags | 0x1);
        final int default1 = R.d_2.e0(this.defaultFlags);
        CandidateLayouts.candidateGrid(this.keyboardState, this.items, this.label, this.generation, this.headers, this.rowWidths, this.lazyListState, this.columns, this.spacing, this.onItemClick, this.supplier, this.modifier, (R.p_2) $composer, changed, default1);
        return kotlin.Unit.INSTANCE;
    }
}
