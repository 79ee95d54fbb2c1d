package app.keyboard.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Reads a lazy list's scroll position for snapshotFlow; kind 0 (the syllable rail's scroll effect) gives the
 * first visible item's index and its scroll offset, the pair SuspendAction 2 hands to the rail's viewport step.
 */
public final class SurfaceEventReader implements Function0<Pair<Integer, Integer>> {
    public final A.E_2 list;
    public final int kind;

    public SurfaceEventReader(A.E_2 list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Pair<Integer, Integer> invoke() {
        return new Pair<>(list.h(), list.i());
    }
}
