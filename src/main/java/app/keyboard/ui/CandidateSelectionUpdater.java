/*
 * Collects candidate explorer viewport updates and keeps the rail state in step with them: the
 * first visible key becomes the selected key, and scrolling near either edge asks for another
 * page. Moving to the previous page goes through the page-change callback with -1, while loading
 * toward the end also needs the guard to agree; either success makes the rail visible and clears
 * the pressed flag. emit never suspends and ignores null viewports.
 */
package app.keyboard.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class CandidateSelectionUpdater implements FlowCollector {
    public final RailStateHolder session;
    public final List items;
    public final KeyboardUiState state;
    /**
     * Rows per page; the top check uses it directly and the bottom check doubles it.
     */
    public final int threshold;
    public final Function1 callback;
    public final Function0 guard;

    public CandidateSelectionUpdater(RailStateHolder railState, List keys, KeyboardUiState uiState, int rowsPerPage, Function1 onPageChange, Function0 guard) {
        this.session = railState;
        this.items = keys;
        this.state = uiState;
        this.threshold = rowsPerPage;
        this.callback = onPageChange;
        this.guard = guard;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        final CandidateExplorerViewport vp = (CandidateExplorerViewport) obj;
        Unit unit = Unit.INSTANCE;
        if (vp == null) {
            return unit;
        }

        final RailStateHolder holder = this.session;
        Object previousSelected = holder.selectedKey.getValue();
        Object centeredCandidate = vp.firstKey;
        final R.g0_2 pinState = holder.pressed;
        final R.g0_2 selectedKeyMut = holder.selectedKey;

        // pressed becomes TRUE only when a key was already selected and the viewport's first key
        // differs; it is set before the checks below, so the same emission can trigger the
        // backward page.
        if (previousSelected != null && !Intrinsics.areEqual(selectedKeyMut.getValue(), centeredCandidate)) {
            pinState.setValue(Boolean.TRUE);
        }
        selectedKeyMut.setValue(centeredCandidate);

        int preloadCount = CollectionsKt.getLastIndex(items);
        int p = 1;
        int currentFirst = vp.lastIndex;
        // m ends up false only when the rail is visible, not pressed and the viewport has not
        // reached the last item; if any of those fails, loading forward is allowed.
        boolean reachedEnd = currentFirst >= preloadCount;
        if ((Boolean) holder.railVisible.getValue()
                && !(Boolean) pinState.getValue()
                && !reachedEnd) {
            p = 0;
        }
        boolean m = p != 0;

        final KeyboardUiState mutKeyboard = this.state;
        int px = mutKeyboard.candidateWindowStartPage;
        int threshold = this.threshold;

        // Backward paging needs a page after the first, the first visible index within threshold
        // of the top, and pressed set; with threshold 5 an index of 5 qualifies and 6 does not.
        if (px > 0 && vp.firstIndex <= threshold && (Boolean) pinState.getValue()) {
            if ((Boolean) this.callback.invoke(-1)) {
                holder.railVisible.setValue(Boolean.TRUE);
                pinState.setValue(Boolean.FALSE);
            }

        } else if (!mutKeyboard.isLastCandidatePage) {
            // Forward trigger: with 40 items (last index 39) and threshold 5, a last visible index
            // of 29 or more qualifies; the guard is consulted only when m holds.
            if (currentFirst >= CollectionsKt.getLastIndex(items) - (threshold * 2)
                    && (m && (Boolean) this.guard.invoke())) {
                holder.railVisible.setValue(Boolean.TRUE);
                pinState.setValue(Boolean.FALSE);
            }
        }

        return unit;
    }
}
